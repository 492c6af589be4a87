package com.google.android.datatransport.runtime.time;

// Stands in for the transport library's clock: getTime() reads the time in milliseconds.
public interface Clock {
    long getTime();
}
