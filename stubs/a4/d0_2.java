/*
 * Logs under tag "Ads": e at info, h warning, k error.
 */
package a4;

import android.util.Log;

// Stands in for Mobile Ads' client logger.
public final class d0_2 {
    public static void e(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void k(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
