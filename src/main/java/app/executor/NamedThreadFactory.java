/*
 * Creates threads in one of two modes fixed by the constructor: kind 0 numbers plain threads from
 * a counter, and kind 1 builds them through the default factory under one given name.
 */
package app.executor;

import app.thread.RunnableWrapper;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final Object delegate;
    public final Serializable payload;

    public NamedThreadFactory(DefaultTaskExecutor executor) {
        this.kind = 0;
        this.delegate = executor;
        this.payload = new AtomicInteger(0);
    }

    public NamedThreadFactory(String name) {
        this.kind = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.payload = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                final Thread thread = new Thread(runnable);
                // getAndIncrement returns the counter and then raises it, so the first thread is
                // arch_disk_io_0 and the next arch_disk_io_1. The atomic counter keeps names
                // distinct when threads are created concurrently.
                thread.setName(String.format("arch_disk_io_%d", ((AtomicInteger)this.payload).getAndIncrement()));
                return thread;
            default:
                final Thread wrapper = ((ThreadFactory) delegate).newThread(new RunnableWrapper(runnable, 0));
                // Every thread from a kind-1 factory gets this same name, which replaces the
                // numbered name the default factory gave it.
                wrapper.setName((String) payload);
                return wrapper;
        }
    }
}
