package n3;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

// Stands in for the event store's reset-metrics function; this stand-in store keeps no metrics.
public class g_2 implements SQLiteEventStore.Function {
    public final SQLiteEventStore store;
    public final int kind;

    public g_2(SQLiteEventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object database) {
        return null;
    }
}
