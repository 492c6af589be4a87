package app.messaging;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;
import java.util.Queue;

// Stands in for Firebase Messaging's service starter: the queued message intents and the cached service class name.
public final class ServiceStarter {
    private static final ServiceStarter INSTANCE = new ServiceStarter();

    public final Queue messagingEvents = new ArrayDeque();
    public String serviceClassName;

    public static ServiceStarter getInstance() {
        return INSTANCE;
    }

    public boolean hasWakeLockPermission(Context context) {
        // Checked on every call; Firebase caches the first answer.
        return context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED;
    }
}
