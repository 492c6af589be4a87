package f3;

import app.core.TaggedHolder;

// Stands in for the CCT transport backend (CctTransportBackend): its request encoder and read timeout.
public class e {
    public final TaggedHolder a;
    public final int g;

    public e(TaggedHolder a, int g) {
        this.a = a;
        this.g = g;
    }
}
