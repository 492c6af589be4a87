package app.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import android.app.Activity;

// Stands in for Play's in-app update flow start (startUpdateFlowForResult); no update is ever available, so there is no flow to start.
public class UpdateLauncher {
    public static void launch(AppUpdateInfo info, Activity activity, int requestCode) {
    }
}
