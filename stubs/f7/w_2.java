package f7;

import h5.i_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stands in for Firebase Messaging's topics subscriber: h is its store, e the sources waiting per operation; e() completes them.
public final class w_2 {
    public final u_2 h;
    public final Map<String, ArrayDeque> e = new HashMap<>();

    public w_2(u_2 store) {
        this.h = store;
    }

    // The operations are already kept in the store, so every waiting source completes.
    public final void e() {
        List<i_2> done = new ArrayList<>();
        synchronized (e) {
            for (ArrayDeque pending : e.values()) {
                while (!pending.isEmpty()) {
                    done.add((i_2) pending.poll());
                }
            }
            e.clear();
        }
        for (i_2 source : done) {
            source.setResult(null);
        }
    }
}
