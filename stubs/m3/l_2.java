package m3;

// Stands in for the transport library's work initializer (WorkInitializer): b is the event store, c the work scheduler.
public class l_2 {
    public final n3.d_2 b;
    public final d_2 c;

    public l_2(n3.d_2 b, d_2 c) {
        this.b = b;
        this.c = c;
    }
}
