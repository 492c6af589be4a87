package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stands in for Firebase Messaging's topics subscriber: its store, and the sources waiting per operation, which e() completes.
public final class TopicsSubscriber {
    public final TopicsStore store;
    public final Map<String, ArrayDeque> pendingOperations = new HashMap<>();

    public TopicsSubscriber(TopicsStore store) {
        this.store = store;
    }

    // The operations are already kept in the store, so every waiting source completes.
    public final void syncTopics() {
        // Nothing is sent or returned; Firebase's syncTopics runs each queued operation over the
        // network and reports success.
        List<TaskCompletionSource> done = new ArrayList<>();
        synchronized (pendingOperations) {
            for (ArrayDeque pending : pendingOperations.values()) {
                while (!pending.isEmpty()) {
                    done.add((TaskCompletionSource) pending.poll());
                }
            }
            pendingOperations.clear();
        }
        for (TaskCompletionSource source : done) {
            source.setResult(null);
        }
    }
}
