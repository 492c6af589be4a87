/*
 * Handles a login reply from either the login screen or the splash; kind tells whether password is
 * raw or already encoded. keep is shared with JoinCallback, and open moves to the next screen and
 * closes the current one.
 */
package callback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.BaseActivity;
import app.util.ToastUtil;
import yyy.banmalmode.Application;
import yyy.banmalmode.R;
import yyy.banmalmode.activity.LoginActivity;
import yyy.banmalmode.activity.MainActivity;

/**
 * The user/login reply. Kind 5 is a login typed on the login screen, kind 6 the splash's auto-login
 * with the stored account. Success keeps the session token, stores the account
 * and opens the main screen; a refused typed login shows the server's message, a refused auto-login
 * goes to the login screen.
 */
public final class LoginCallback implements app.rx.functions.ResultCallback {
    public final int kind;
    public final BaseActivity activity;
    public final String email;
    public final String password;

    public LoginCallback(int kind, BaseActivity activity, String email, String password) {
        this.kind = kind;
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void accept(Object object) throws JSONException {
        JSONObject response = (JSONObject) object;
        // Hiding first means the loading view goes away even when reading the reply throws.
        activity.hideLoading();
        if (response.getInt("resultCode") == 1) {
            // Kind 5 carries the typed password, so it is encoded before storing. Kind 6 carries
            // the stored value, which is already encoded and is kept unchanged, so it is never
            // hashed twice.
            keep(activity, response.getString("token"), email, kind == 5 ? ToastUtil.encodePassword(password) : password);
            open(MainActivity.class);
        } else if (kind == 5) {
            ToastUtil.showToast(activity, response.getString("data"));
        } else {
            open(LoginActivity.class);
        }
    }

    /** Keeps the session token and stores the account (the password encoded) for the next start's auto-login. */
    public static void keep(Context context, String token, String email, String encodedPassword) {
        // The token is kept in memory, where ApiClient reads it for every later request's header.
        Application.userToken = token;
        SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("email", email);
        editor.putString("passwd", encodedPassword);
        // apply writes the preferences in the background without blocking this call.
        editor.apply();
    }

    /** Opens the next screen with what the app was started with (a push's pushType and pushData). */
    private void open(Class<?> screen) {
        activity.startActivity(new Intent(activity, screen).putExtras(activity.getIntent()));
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        // Finishing removes the login or splash screen, so back doesn't return to it.
        activity.finish();
    }
}
