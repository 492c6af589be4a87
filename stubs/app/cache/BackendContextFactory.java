package app.cache;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

// Stands in for the transport library's creation context factory (CreationContextFactory): context and two clocks.
public class BackendContextFactory {
    public final Context context;
    public final Clock primaryClock;
    public final Clock secondaryClock;

    public BackendContextFactory(Context context, Clock primaryClock, Clock secondaryClock) {
        this.context = context;
        this.primaryClock = primaryClock;
        this.secondaryClock = secondaryClock;
    }
}
