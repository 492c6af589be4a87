package app.context;

import android.content.Context;

// Stands in for the context helper that gives the device-protected storage context.
public final class ContextResolver {

    private ContextResolver() {
    }

    public static Context resolve(Context context) {
        return context.createDeviceProtectedStorageContext();
    }
}
