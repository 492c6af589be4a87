package com.google.android.datatransport.runtime.firebase.transport;

// Stands in for the transport library's client metrics (ClientMetrics).
public class ClientMetrics {
}
