package f3;

import java.util.ArrayList;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.google.android.datatransport.runtime.TransportContext;

// Stands in for the event store's load-active-contexts function; this stand-in store keeps no
// contexts, so the list is empty.
public class b_2 implements SQLiteEventStore.Function {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object database) {
        return new ArrayList<TransportContext>();
    }
}
