/*
 * Startup callbacks for SplashActivity. onSuccess receives an AppUpdateInfo: mode 1 resumes an
 * update when its status is 3. Any other mode starts an update when the status is 2 and the
 * default options resolve; otherwise it moves on to permissions and the push token.
 * onTokenComplete receives the messaging token result. It stores the token for login requests,
 * subscribes to topics, creates the notification channel and schedules the next screen step.
 */
package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.compat.ActivityCompatHelper;
import provider.AppProvider;
import app.task.AsyncResult;
import app.task.CompleteListener;
import app.tasks.ScreenRunnable;
import app.update.UpdateLauncher;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;

import yyy.banmalmode.Application;
import yyy.banmalmode.R;
import yyy.banmalmode.activity.SplashActivity;

public final class SplashCallbacks implements CompleteListener, OnSuccessListener {

    /**
     * 1 selects the status-3 path; any other value selects the check for an available update.
     */
    public final int mode;
    public final SplashActivity activity;

    public SplashCallbacks(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        int mode = this.mode;
        SplashActivity activity = this.activity;
        switch (mode) {
            case 1: {
                AppUpdateInfo info = (AppUpdateInfo) result;
                int state = SplashActivity.INITIAL_STATE;
                activity.getClass();
                // Only status 3 launches the update flow; any other status does nothing in this
                // mode.
                if (info.status == 3) {
                    try {
                        UpdateLauncher launcher = activity.appUpdateManager;
                        int requestCode = activity.updateRequestCode;
                        launcher.getClass();
                        // Launch failures are printed and not rethrown, so the splash stays where
                        // it is.
                        UpdateLauncher.launch(info, activity, requestCode);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            default: {
                AppUpdateInfo info = (AppUpdateInfo) result;
                int state = SplashActivity.INITIAL_STATE;
                activity.getClass();
                boolean available = false;
                // An update counts as available only when the status is 2 and resolving with the
                // default options gives a non-null result.
                if (info.status == 2) {
                    if (info.resolve(AppUpdateOptions.defaults()) != null) {
                        available = true;
                    }
                }

                if (available) {
                    try {
                        UpdateLauncher launcher = activity.appUpdateManager;
                        int requestCode = activity.updateRequestCode;
                        launcher.getClass();
                        UpdateLauncher.launch(info, activity, requestCode);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // The permission set is picked by SDK level, the same way hasPermissions picks
                    // it.
                    String[] permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? activity.modernPermissions : activity.storagePermissions;
                    boolean hasPermissions = activity.hasPermissions(activity);
                    // When permissions are missing, this only requests them, and the token fetch
                    // is not started here.
                    if (!hasPermissions) {
                        ActivityCompatHelper.requestPermissions(activity, permission, activity.requestCode);
                    }

                    if (hasPermissions) {
                        // The push token is fetched only when every required permission was
                        // already granted.
                        activity.fetchPushToken();
                    }
                }
            }
        }

    }

    @Override
    public final void onTokenComplete(AsyncResult result) {
        int state = SplashActivity.INITIAL_STATE;
        SplashActivity activity = this.activity;
        activity.getClass();
        // On failure nothing happens, so the token, topics, channel and next step are all skipped.
        if (result.isSuccessful()) {
            // Stored globally so later login requests can send it as fcmKey.
            Application.fcmKey = (String) result.getResult();
            Store store = FirebaseMessaging.sharedStore;
            FirebaseMessaging noticeMessaging;
            // The messaging instance is fetched under the FirebaseMessaging class lock, once for
            // each topic subscription.
            synchronized (FirebaseMessaging.class) {
                noticeMessaging = FirebaseMessaging.getInstance(AppProvider.getApp());
            }
            noticeMessaging.subscribeToTopic("notice");
            FirebaseMessaging eventMessaging;
            synchronized (FirebaseMessaging.class) {
                eventMessaging = FirebaseMessaging.getInstance(AppProvider.getApp());
            }
            eventMessaging.subscribeToTopic("event");
            ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(activity.getString(R.string.default_notification_channel_id), "SAMPLEAPP", NotificationManager.IMPORTANCE_DEFAULT));
            // The handler is bound to the calling thread's looper and kept on the activity.
            activity.handler = new Handler(Looper.myLooper());
            // The next screen step, ScreenRunnable 12, runs after a 500 ms delay on that handler.
            activity.handler.postDelayed(new ScreenRunnable(12, activity), 500L);
        }

    }
}
