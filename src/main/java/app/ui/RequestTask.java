/*
 * Callable that builds one network request from its mode and returns the parsed JSON reply. Modes
 * 0 and 1 both post a login with email, password, device code and the FCM token that
 * SplashCallbacks stores in Application.fcmKey. Their target is a LoginActivity or a
 * SplashActivity, and a JSON failure yields an empty object. Any other mode posts a comment for a
 * BoardDetailFragment, and there JSON errors propagate. target must match the mode, or the cast
 * throws ClassCastException.
 */
package app.ui;

import android.util.Log;

import app.board.BoardDetailFragment;
import app.net.ApiClient;
import app.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.Application;
import yyy.banmalmode.activity.LoginActivity;
import yyy.banmalmode.activity.SplashActivity;

public final class RequestTask implements Callable {
    public final Object target;
    /**
     * Email for the login modes; comment image for the comment mode.
     */
    public final String primary;
    /**
     * Password for the login modes; comment text for the comment mode.
     */
    public final String secondary;
    public final int mode;

    public RequestTask(int mode, Object target, String primary, String secondary) {
        this.mode = mode;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object call() throws UnsupportedEncodingException, JSONException {
        int mode = this.mode;
        String secondary = this.secondary;
        String primary = this.primary;
        Object target = this.target;
        switch (mode) {
            case 0: {
                LoginActivity loginActivity = (LoginActivity) target;
                int loginState = LoginActivity.INITIAL_STATE;
                loginActivity.getClass();
                // The catch covers both building the request and parsing the reply. A non-JSON
                // response therefore returns an empty object, and callers see missing keys instead
                // of an exception.
                try {
                    JSONObject request = new JSONObject();
                    request.put("email", URLEncoder.encode(primary, "UTF-8"));
                    // The password typed by the user goes through ToastUtil.encodePassword before
                    // it is sent.
                    request.put("passwd", ToastUtil.encodePassword(secondary));
                    request.put("mobileCode", ToastUtil.getMobileCode(loginActivity));
                    // If the token has not been stored yet, fcmKey is null, and org.json's put
                    // removes the key, so the field is left out.
                    request.put("fcmKey", Application.fcmKey);
                    String jsonString = ApiClient.postJson(Application.baseUrl + "/user/login", request);
                    return new JSONObject(jsonString);
                } catch (JSONException ex) {
                    Log.d("LoginActivity ==============", ex.toString());
                    return new JSONObject();
                }
            }
            case 1: {
                SplashActivity activity = (SplashActivity) target;
                int splashState = SplashActivity.INITIAL_STATE;
                activity.getClass();
                try {
                    JSONObject request = new JSONObject();
                    request.put("email", URLEncoder.encode(primary, "UTF-8"));
                    // Unlike mode 0, the password is sent unchanged, so the caller must supply it
                    // already in the form the server expects.
                    request.put("passwd", secondary);
                    request.put("mobileCode", ToastUtil.getMobileCode(activity));
                    request.put("fcmKey", Application.fcmKey);
                    String jsonString = ApiClient.postJson(Application.baseUrl + "/user/login", request);
                    return new JSONObject(jsonString);
                } catch (JSONException ex) {
                    Log.d("SplashActivity ==============", ex.toString());
                    return new JSONObject();
                }
            }
            default: {
                BoardDetailFragment fragment = (BoardDetailFragment) target;
                fragment.getClass();
                JSONObject request = new JSONObject();
                // Board and comment numbers come from the fragment's current state, read when the
                // task runs.
                request.put("boardNo", fragment.boardNo);
                request.put("parentCommentNo", fragment.parentCommentNo);
                request.put("selectParentCommentNo", fragment.targetCommentNo);
                request.put("commentImg", primary);
                // Only the comment text is URL-encoded; the image value is sent as given.
                request.put("commentContent", URLEncoder.encode(secondary, "UTF-8"));
                String jsonString = ApiClient.postJson(Application.baseUrl + "/comment/write", request);
                return new JSONObject(jsonString);
            }
        }
    }
}
