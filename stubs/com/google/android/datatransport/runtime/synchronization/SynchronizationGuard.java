package com.google.android.datatransport.runtime.synchronization;

// Stands in for the transport library's synchronization guard, as far as its critical section: execute() runs it.
public interface SynchronizationGuard {
    /**
     * The library's runCriticalSection method is absent here.
     */
    interface CriticalSection {
        Object execute();
    }
}
