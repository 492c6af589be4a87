package n3;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

// Stands in for the event store's clean-up function: removes events older than the cut-off and
// returns how many went; this stand-in store keeps no events, so none.
public class e implements SQLiteEventStore.Function {
    public final SQLiteEventStore store;
    public final long cutoff;

    public e(SQLiteEventStore store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }

    @Override
    public Object apply(Object database) {
        return Integer.valueOf(0);
    }
}
