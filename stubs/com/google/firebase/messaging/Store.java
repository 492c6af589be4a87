package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

// Stands in for Firebase Messaging's store (FirebaseMessaging.sharedStore): the token made on the device and the topic operations, kept in SharedPreferences.
public class Store {
    private final SharedPreferences preferences;

    public Store(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    // The token is a random UUID made once and kept.
    public synchronized String token() {
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }

    // Keeps a topic operation such as "S!notice" (subscribe to "notice").
    public synchronized void addTopicOperation(String operation) {
        // A set, so a repeated operation is kept once and order is lost; Firebase's topics store
        // is an ordered queue.
        Set<String> operations = new HashSet<>(preferences.getStringSet("topic_operations", new HashSet<>()));
        operations.add(operation);
        preferences.edit().putStringSet("topic_operations", operations).apply();
    }
}
