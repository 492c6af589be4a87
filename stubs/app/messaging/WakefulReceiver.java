package app.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

// Stands in for the wakeful broadcast receiver helper: starts the service (no wake lock is held).
public final class WakefulReceiver {
    public static ComponentName startWakefulService(Context context, Intent intent) {
        return context.startService(intent);
    }
}
