package service;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import javax.inject.Provider;

// Stands in for the in-app update component's context module; as its provider, get() gives the one update manager (AppUpdateManager).
public final class ApplicationHolder implements Provider {
    public final Context context;
    private AppUpdateManager manager;

    public ApplicationHolder(Context context, int kind) {
        this.context = context;
    }

    @Override
    public synchronized Object get() {
        if (manager == null) {
            manager = new AppUpdateManager(context);
        }
        return manager;
    }
}
