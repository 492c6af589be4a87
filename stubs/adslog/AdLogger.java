/*
 * Each method only writes to the platform log.
 */
package adslog;

import android.util.Log;

// Stands in for Mobile Ads' logger and error tracker.
public final class AdLogger {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public void report(String where, Throwable throwable) {
        Log.w("Ads", where, throwable);
    }
}
