/*
 * Runs one UI or setup step chosen by type. Types 0 and 1 update the bookmark or like icon and
 * count on a BoardDetailFragment, where flag picks the on or off icon and extra is the count text.
 * Any other type treats target as a Context and extra as a TaskCompletionSource. It records a
 * preference and sets or clears the notification delegate, then always completes the task. The
 * thread it runs on is decided by whoever posts it.
 */
package app.board;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import yyy.banmalmode.R;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class UiUpdateRunnable implements Runnable {

    public final boolean flag;
    /**
     * Its type follows type: a String for 0 and 1, a TaskCompletionSource otherwise; a mismatch
     * throws ClassCastException.
     */
    public final Object extra;
    public final Object target;
    public final int type;

    public UiUpdateRunnable(int type, Object target, Object extra, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void run() {

        boolean flag = this.flag;
        Object extra = this.extra;
        Object target = this.target;
        switch (type) {
            case 0 : {
                BoardDetailFragment boardDetailFragment = (BoardDetailFragment) target;
                String countText = (String) extra;
                // For example, flag true with extra "12" shows the bookmark-on icon with "12"
                // beside it.
                int iconRes = flag ? R.drawable.icon_bookmark_on : R.drawable.icon_bookmark_off;
                boardDetailFragment.binding.bookmarkImage.setImageResource(iconRes);
                boardDetailFragment.binding.bookmarkCountText.setText(countText);
                break;
            }
            case 1 : {
                BoardDetailFragment boardDetailFragment = (BoardDetailFragment) target;
                String countText = (String) extra;
                int iconRes = flag ? R.drawable.icon_favorites_on : R.drawable.icon_favorites_off;
                boardDetailFragment.binding.likeButton.setImageResource(iconRes);
                boardDetailFragment.binding.likeCountText.setText(countText);
                break;
            }
            default : {
                Context context = (Context) target;
                TaskCompletionSource task = (TaskCompletionSource) extra;
                try {
                    // Work proceeds only when the Binder calling uid equals this app's uid;
                    // outside a Binder call that is the process's own uid, and any other caller
                    // only gets an error log.
                    if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                        Context applicationContext = context.getApplicationContext();
                        // Falls back to the given context when getApplicationContext returns null.
                        if (null == applicationContext) applicationContext = context;
                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // apply() writes in the background; the flag records that this setup has
                        // run.
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        // True sets the delegate; false clears it only when the current delegate
                        // is that same package, so any other delegate is left alone.
                        if (flag) {
                            notificationManager.setNotificationDelegate("com.google.android.gms");
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            notificationManager.setNotificationDelegate(null);
                        }
                    } else {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                    }
                } finally {
                    // Done in finally so the task always completes with null, even when a step
                    // throws; the exception still propagates to the caller.
                    task.setResult(null);
                }
            }
        }
    }
}
