package app.cache;

import android.content.Context;

import time.TimeSource;

// Stands in for the transport library's backend creation context (CreationContext): context, two clocks and the backend's name.
public class BackendContext {
    public final Context context;
    public final TimeSource primaryClock;
    public final TimeSource secondaryClock;
    public final String backendName;

    public BackendContext(Context context, TimeSource primaryClock, TimeSource secondaryClock, String backendName) {
        this.context = context;
        this.primaryClock = primaryClock;
        this.secondaryClock = secondaryClock;
        this.backendName = backendName;
    }
}
