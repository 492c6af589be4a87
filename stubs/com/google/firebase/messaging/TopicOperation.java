package com.google.firebase.messaging;

// Stands in for Firebase Messaging's topic operation (TopicOperation): serializedString is its kept form, "S!topic" for a subscribe.
public final class TopicOperation {
    public final String operation;
    public final String topic;
    public final String serializedString;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
        this.serializedString = operation + "!" + topic;
    }
}
