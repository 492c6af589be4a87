package com.google.firebase.messaging;

// Stands in for Firebase Messaging's topic operation (TopicOperation): c is its kept form, "S!topic" for a subscribe.
public final class TopicOperation {
    public final String a;
    public final String b;
    public final String c;

    public TopicOperation(String operation, String topic) {
        this.a = operation;
        this.b = topic;
        this.c = operation + "!" + topic;
    }
}
