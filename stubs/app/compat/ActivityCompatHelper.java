// Stands in for androidx.core.app.ActivityCompat: permission requests on the platform.
package app.compat;

import android.app.Activity;

public final class ActivityCompatHelper {
    public static final Object lock = new Object();

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // No pre-API-23 fallback, unlike ActivityCompat.
        activity.requestPermissions(permissions, requestCode);
    }
}
