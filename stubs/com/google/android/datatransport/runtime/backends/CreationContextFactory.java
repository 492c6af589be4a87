package com.google.android.datatransport.runtime.backends;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

// Stands in for the transport library's creation context factory (CreationContextFactory): context and two clocks.
public class CreationContextFactory {
    public final Context context;
    public final Clock primaryClock;
    public final Clock secondaryClock;

    /**
     * Lacks create(backendName), which the library's factory uses to build a CreationContext.
     */
    public CreationContextFactory(Context context, Clock primaryClock, Clock secondaryClock) {
        this.context = context;
        this.primaryClock = primaryClock;
        this.secondaryClock = secondaryClock;
    }
}
