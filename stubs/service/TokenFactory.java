package service;

import android.content.Context;

import androidx.emoji2.text.r_2;

import app.update.UpdateInfo;
import app.update.UpdateLauncher;

// Stands in for Play's in-app update manager (AppUpdateManager): the check answers at once that no update is available.
public class TokenFactory extends UpdateLauncher {
    public final Context context;

    public TokenFactory(Context context) {
        this.context = context;
    }

    // getAppUpdateInfo
    public r_2 createTask() {
        r_2 task = new r_2();
        task.setResult(new UpdateInfo(UpdateInfo.UPDATE_NOT_AVAILABLE));
        return task;
    }
}
