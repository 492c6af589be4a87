/*
 * Login screen: it inflates the login layout, opens the join form on request, and sends the typed
 * email and password as a background request. attemptLogin rejects an empty field with a toast;
 * otherwise it hides the keyboard, shows loading, runs a RequestTask on the io scheduler, delivers
 * the result on the main thread to a LoginCallback, and keeps that observer in loginSubscription.
 */
package yyy.banmalmode.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.board.JoinFragment;

import callback.LoginCallback;

import app.databinding.ActivityLoginBinding;

import app.rx.Observable;

import app.rx.observers.CallbackObserver;

import app.rx.operators.CallableObservable;

import app.rx.schedulers.Schedulers;

import app.ui.BaseActivity;
import app.ui.RequestTask;

import app.util.ToastUtil;

import yyy.banmalmode.R;

public class LoginActivity extends BaseActivity {

    public static final int INITIAL_STATE;
    public ActivityLoginBinding binding;

    public CallbackObserver loginSubscription;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // LayoutInflater 설정
        LayoutInflater inflater = getLayoutInflater();
        // 데이터 바인딩 설정
        binding = (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, null);

        // Set up click listener
        binding.setActivity(this);

        // Set content view
        setContentView(binding.mRoot);

        hideKeyboard();
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so back presses go only to handleBackPress.
        handleBackPress();
    }

    public void clickJoin(View v) {
        String fragmentTag = "TAG_FRAGMENT_JOIN";
        int container = R.id.fragmentLayout;
        int animation = R.anim.anim_fade_in;
        // JoinFragment is added into fragmentLayout under TAG_FRAGMENT_JOIN with a fade-in
        // animation.
        addFragment(new JoinFragment(), fragmentTag, container, animation);
    }

    public void loginClick(View view) {
        final String email = binding.emailInput.getText().toString();
        final String password = binding.passwordInput.getText().toString();

        attemptLogin(email, password);
    }

    public final void attemptLogin(final String email, final String password) {

        // Only exact empty strings are rejected; an email or password made of spaces passes
        // through to the request.
        if ("".equals(email) || "".equals(password)) {
            ToastUtil.showToast(this, getString(R.string.login_empty));
        } else {
            hideKeyboard();
            showLoading();

            RequestTask requestTask = new RequestTask(0, this, email, password);
            Observable observable = new CallableObservable(requestTask).subscribeOn(Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
            LoginCallback loginCallback = new LoginCallback(5, this, email, password);
            CallbackObserver callbackObserver = new CallbackObserver(loginCallback);
            // loginSubscription is set only after subscribe returns and only on this branch, so a
            // rejected attempt leaves the previous value in place.
            observable.subscribe(callbackObserver);
            loginSubscription = callbackObserver;
        }
    }
}
