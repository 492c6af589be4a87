/*
 * Splash screen that asks the app update manager for update info and hears the answer through
 * SplashCallbacks on the main thread, both when it is created and on every resume. The update
 * manager comes from a holder created once under a class lock. When the permission result carries
 * the expected code and nothing was denied, it requests a push token from Firebase Messaging and
 * passes the outcome to another SplashCallbacks; a denied permission shows an alert instead.
 */
package yyy.banmalmode.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.appcompat.widget.p3_2;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;

import app.databinding.ActivitySplashBinding;

import executor.ListenerExecutor;

import app.rx.observers.CallbackObserver;

import provider.AppProvider;

import service.ApplicationHolder;
import adapters.TextBindingAdapters;

import tasks.CallbackListener;

import app.ui.BaseActivity;
import app.ui.SplashCallbacks;

import y.m_2;

import yyy.banmalmode.R;

import javax.inject.Provider;

public class SplashActivity extends BaseActivity {

    public static final int INITIAL_STATE;
    /**
     * Matched in onRequestPermissionsResult; only a result carrying 1 leads to the alert or the
     * token request.
     */
    public final int permissionRequestCode = 1;
    /**
     * Matched in onActivityResult to recognise a return from the update flow.
     */
    public final int updateRequestCode = 3;
    public ActivitySplashBinding binding;
    /**
     * Cleared in onDestroy, which removes its messages with what 0 before dropping the reference.
     */
    public Handler handler;
    public AppUpdateManager appUpdateManager;

    public CallbackObserver initTask;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // LayoutInflater 설정
        LayoutInflater inflater = getLayoutInflater();
        // Reading these static fields makes sure their classes are initialized
        int initialState = ActivitySplashBinding.sLayoutId;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // 데이터 바인딩 설정
        binding = (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, null);

        // Set content view
        setContentView(binding.mRoot);

        checkForUpdate();
    }

    public final void checkForUpdate() {
        p3_2 holder;
        // TextBindingAdapters.instance is built once under the class lock and reused by later
        // calls, including the repeat check started from onActivityResult.
        synchronized (TextBindingAdapters.class) {
            if (TextBindingAdapters.instance == null) {
                Context applicationContext = getApplicationContext();
                // The application context is preferred; only when it is null does the activity
                // itself go into the holder.
                ApplicationHolder applicationHolder = new ApplicationHolder(applicationContext == null ? this : applicationContext, 0);
                TextBindingAdapters.instance = new p3_2(applicationHolder);
            }
            holder = TextBindingAdapters.instance;
        }
        // appUpdateManager is first assigned here, and onResume uses it, so this method must run in
        // onCreate before the first onResume.
        appUpdateManager = (AppUpdateManager) ((Provider) holder.B).get();
        Task fetch = appUpdateManager.getAppUpdateInfo();

        // The second SplashCallbacks argument differs per call site: 2 for this check, 1 in
        // onResume and 0 for the token result.
        SplashCallbacks splashCallbacks = new SplashCallbacks(this, 2);
        ListenerExecutor executor = TaskExecutors.MAIN_THREAD;
        fetch.listenerQueue.add(new CallbackListener(executor, splashCallbacks));

        // The listener is put straight onto the task's queue, so flushIfComplete is called after
        // it to cover a task that has already finished.
        fetch.flushIfComplete();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.permissionRequestCode) {
            if (hasDeniedPermission(permissions, grantResults)) {
                String tag = "TAG_ALERT_PERMISSION";
                String msg = getString(R.string.permission_alert_ment);
                String okText = getString(R.string.agree);
                boolean isDestructive = true;
                boolean isClickClose = false;
                showAlert(tag, msg, okText, isDestructive, isClickClose);
            } else {
                fetchPushToken();
            }
        }
    }

    public final void fetchPushToken() {
        // Reading this static field makes sure its class is initialized
        Store messagingState = FirebaseMessaging.sharedStore;
        FirebaseMessaging firebase;
        synchronized (FirebaseMessaging.class) {
            // getInstance is called while holding the FirebaseMessaging class lock.
            firebase = FirebaseMessaging.getInstance(AppProvider.getApp());
        }

        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

        m_2 command = new m_2(6, firebase, taskCompletionSource);
        // The command built from firebase and the completion source runs on firebase's f; the
        // callback below learns of the outcome only through the source's task.
        firebase.f.execute(command);

        SplashCallbacks splashCallbacks = new SplashCallbacks(this, 0);
        taskCompletionSource.task.addOnCompleteListener(splashCallbacks);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each resume asks for update info again and registers its own SplashCallbacks, apart from
        // the one added in checkForUpdate.
        Task task = appUpdateManager.getAppUpdateInfo();
        SplashCallbacks splashCallbacks = new SplashCallbacks(this, 1);
        ListenerExecutor executor = TaskExecutors.MAIN_THREAD;
        task.listenerQueue.add(new CallbackListener(executor, splashCallbacks));

        task.flushIfComplete();
    }

    @Override
    public final void onDestroy() {
        Handler handler = this.handler;
        if (handler != null) {
            // The field is read into a local, and it is set to null once the messages are removed,
            // so a later call finds nothing to clear.
            handler.removeMessages(0);
            this.handler = null;
        }

        // super.onDestroy runs last, after the handler is cleared.
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Coming back from the update flow with any result other than RESULT_OK restarts the
        // update check. RESULT_OK does nothing here.
        if (reqCode == updateRequestCode) {
            if (resultCode != RESULT_OK) {
                checkForUpdate();
            }
        }
    }
}
