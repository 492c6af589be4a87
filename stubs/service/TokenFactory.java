package service;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import app.update.UpdateInfo;
import app.update.UpdateLauncher;

// Stands in for Play's in-app update manager (AppUpdateManager): the check answers at once that no update is available.
public class TokenFactory extends UpdateLauncher {
    public final Context context;

    public TokenFactory(Context context) {
        this.context = context;
    }

    // getAppUpdateInfo
    public Task createTask() {
        Task task = new Task();
        task.setResult(new UpdateInfo(UpdateInfo.UPDATE_NOT_AVAILABLE));
        return task;
    }
}
