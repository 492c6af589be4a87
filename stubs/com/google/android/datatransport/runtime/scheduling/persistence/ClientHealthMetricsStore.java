package com.google.android.datatransport.runtime.scheduling.persistence;

// Stands in for the transport library's client health metrics store (ClientHealthMetricsStore).
public interface ClientHealthMetricsStore {
}
