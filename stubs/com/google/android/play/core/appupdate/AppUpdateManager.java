package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import app.update.UpdateLauncher;

// Stands in for Play's in-app update manager (AppUpdateManager): the check answers at once that no update is available.
public class AppUpdateManager extends UpdateLauncher {
    public final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public Task getAppUpdateInfo() {
        Task task = new Task();
        task.setResult(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE));
        return task;
    }
}
