/*
 * Decides once, at construction, whether data collection is enabled for one persistence key. A
 * value saved in the private preferences file named after that key wins. Otherwise the app
 * manifest's meta-data is read. If neither holds the flag, it stays true, and the result is frozen
 * in a final field.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.compat.ActivityCompatHelper;
import app.context.ContextResolver;

public final class DataCollectionSettings {
    public final boolean dataCollectionEnabled;

    public DataCollectionSettings(Context applicationContext, String persistenceKey) {
        Object lock = ActivityCompatHelper.lock;
        Context storageContext = ContextResolver.resolve(applicationContext);
        // Each persistenceKey gets its own preferences file, so flags saved for different keys
        // never mix.
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            // The default of true is never used here, since the key was just confirmed present.
            this.dataCollectionEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            boolean enabled = true;

            // Example: with no saved value and meta-data set to false, the result is false. If the
            // package name lookup fails, the exception is swallowed and the flag stays true.
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            this.dataCollectionEnabled = enabled;
        }
    }
}
