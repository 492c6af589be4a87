package com.google.android.datatransport.runtime;

// Stands in for the transport library's transport context (TransportContext).
public class TransportContext {
}
