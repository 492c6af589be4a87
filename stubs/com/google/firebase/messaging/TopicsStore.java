package com.google.firebase.messaging;

// Stands in for Firebase Messaging's topics store: a keeps the topic operations.
public final class TopicsStore {
    public final Store a;

    public TopicsStore(Store store) {
        this.a = store;
    }
}
