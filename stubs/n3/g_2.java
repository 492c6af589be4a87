package n3;

// Stands in for the event store's reset-metrics function; this stand-in store keeps no metrics.
public class g_2 implements i_2 {
    public final k_2 store;
    public final int kind;

    public g_2(k_2 store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object database) {
        return null;
    }
}
