package provider;

import android.app.ActivityThread;
import android.content.Context;

// Stands in for FirebaseApp.getInstance(): the default app is this process's application Context.
public final class AppProvider {
    public static Context getApp() {
        return ActivityThread.currentApplication();
    }
}
