package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

// Stands in for the transport library's work initializer (WorkInitializer): b is the event store, c the work scheduler.
public class WorkInitializer {
    public final EventStore b;
    public final WorkScheduler c;

    public WorkInitializer(EventStore b, WorkScheduler c) {
        this.b = b;
        this.c = c;
    }
}
