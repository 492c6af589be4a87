package com.google.firebase.messaging;

// Stands in for Firebase Messaging's topics store: store keeps the topic operations.
public final class TopicsStore {
    public final Store store;

    public TopicsStore(Store store) {
        this.store = store;
    }
}
