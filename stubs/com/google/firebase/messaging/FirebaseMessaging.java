package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Stands in for Firebase Cloud Messaging: the token is made on the device and topics are kept in its store; no network.
public final class FirebaseMessaging {
    public static Store sharedStore;
    private static FirebaseMessaging instance;

    // The init executor: one background thread.
    public final Executor f = Executors.newSingleThreadExecutor(command -> {
        Thread thread = new Thread(command, "Firebase-Messaging-Init");
        thread.setDaemon(true);
        return thread;
    });
    private final Object app;
    private final Store store;

    private FirebaseMessaging(Context context) {
        app = context;
        store = new Store(context);
        sharedStore = store;
    }

    // The app is the application Context (see provider.AppProvider); one instance serves each app.
    public static synchronized FirebaseMessaging getInstance(Object app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging((Context) app);
        }
        return instance;
    }

    public final String blockingGetToken() {
        return store.token();
    }

    /**
     * Returns no Task, unlike FCM's subscribeToTopic, which returns one that completes once the
     * subscription is done.
     */
    public final void subscribeToTopic(String topic) {
        store.addTopicOperation(new TopicOperation("S", topic).serializedString);
    }
}
