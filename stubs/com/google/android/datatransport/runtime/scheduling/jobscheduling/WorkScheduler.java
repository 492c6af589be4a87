package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

// Stands in for the transport library's work scheduler (WorkScheduler): a() schedules an upload for a context.
public interface WorkScheduler {
    void a(TransportContext transportContext, int attempt, boolean force);
}
