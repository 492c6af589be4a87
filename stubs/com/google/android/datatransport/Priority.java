package com.google.android.datatransport;

// Stands in for the transport library's event priority.
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
