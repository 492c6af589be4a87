package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stands in for Firebase Messaging's topics subscriber: h is its store, e the sources waiting per operation; e() completes them.
public final class TopicsSubscriber {
    public final TopicsStore h;
    public final Map<String, ArrayDeque> e = new HashMap<>();

    public TopicsSubscriber(TopicsStore store) {
        this.h = store;
    }

    // The operations are already kept in the store, so every waiting source completes.
    public final void e() {
        List<TaskCompletionSource> done = new ArrayList<>();
        synchronized (e) {
            for (ArrayDeque pending : e.values()) {
                while (!pending.isEmpty()) {
                    done.add((TaskCompletionSource) pending.poll());
                }
            }
            e.clear();
        }
        for (TaskCompletionSource source : done) {
            source.setResult(null);
        }
    }
}
