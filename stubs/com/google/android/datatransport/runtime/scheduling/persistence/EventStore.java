package com.google.android.datatransport.runtime.scheduling.persistence;

// Stands in for the transport library's event store (EventStore).
public interface EventStore {
}
