package com.google.android.datatransport.runtime.backends;

// Stands in for the transport library's backend (TransportBackend).
public interface TransportBackend {
}
