package com.google.android.datatransport.runtime.backends;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

// Stands in for the transport library's backend creation context (CreationContext): context, two clocks and the backend's name.
public class CreationContext {
    public final Context context;
    public final Clock primaryClock;
    public final Clock secondaryClock;
    public final String backendName;

    public CreationContext(Context context, Clock primaryClock, Clock secondaryClock, String backendName) {
        this.context = context;
        this.primaryClock = primaryClock;
        this.secondaryClock = secondaryClock;
        this.backendName = backendName;
    }
}
