package n3;

// Stands in for the event store's clean-up function: removes events older than the cut-off and
// returns how many went; this stand-in store keeps no events, so none.
public class e implements i_2 {
    public final k_2 store;
    public final long cutoff;

    public e(k_2 store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }

    @Override
    public Object apply(Object database) {
        return Integer.valueOf(0);
    }
}
