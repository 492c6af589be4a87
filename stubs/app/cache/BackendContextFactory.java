package app.cache;

import android.content.Context;

import time.TimeSource;

// Stands in for the transport library's creation context factory (CreationContextFactory): context and two clocks.
public class BackendContextFactory {
    public final Context context;
    public final TimeSource primaryClock;
    public final TimeSource secondaryClock;

    public BackendContextFactory(Context context, TimeSource primaryClock, TimeSource secondaryClock) {
        this.context = context;
        this.primaryClock = primaryClock;
        this.secondaryClock = secondaryClock;
    }
}
