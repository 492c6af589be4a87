package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

// Stands in for the transport library's uploader (Uploader): i is its client metrics store.
public class Uploader {
    public final ClientHealthMetricsStore i;

    public Uploader(ClientHealthMetricsStore i) {
        this.i = i;
    }
}
