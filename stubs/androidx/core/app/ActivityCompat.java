// Stands in for androidx.core.app.ActivityCompat.
package androidx.core.app;

import android.app.Activity;

import app.compat.ActivityCompatHelper;

public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompatHelper.requestPermissions(activity, permissions, requestCode);
    }
}
