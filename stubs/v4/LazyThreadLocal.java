package v4;

import java.util.Random;

// Stands in for Kotlin's thread-local random slot: each thread gets its own java.util.Random on first use.
public final class LazyThreadLocal extends ThreadLocal {
    public final int kind;

    public LazyThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
