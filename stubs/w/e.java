// Stands in for androidx.core.app.ActivityCompat under its R8 name (w.e): c = requestPermissions.
package w;

import android.app.Activity;

import app.compat.ActivityCompatHelper;

public final class e {
    public static void c(Activity activity, String[] permissions, int requestCode) {
        ActivityCompatHelper.requestPermissions(activity, permissions, requestCode);
    }
}
