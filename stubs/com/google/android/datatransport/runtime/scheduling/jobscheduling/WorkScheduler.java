package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

// Stands in for the transport library's work scheduler (WorkScheduler): schedule() schedules an upload for a context.
public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attempt, boolean force);
}
