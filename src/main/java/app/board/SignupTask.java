/*
 * Sends the sign-up form to the join endpoint under the application's base URL and returns the
 * parsed reply. The constructor only captures the screen and the field values. All encoding,
 * network and parsing work happens in call, on whichever thread runs the task.
 */
package app.board;

import android.util.Log;

import app.net.ApiClient;
import app.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.Application;

public final class SignupTask implements Callable {
    public final JoinFragment screen;
    public final String email;
    public final String nickname;
    public final String password;
    public final String birthDay;
    public final int locationNo;
    public final int gender;

    public SignupTask(JoinFragment screen, String email, String nickname, String password, String birthDay, int locationNo, int gender) {

        this.screen = screen;
        this.email = email;
        this.nickname = nickname;
        this.password = password;
        this.birthDay = birthDay;
        this.locationNo = locationNo;
        this.gender = gender;
    }

    // Posts the sign-up form and returns the server's JSON reply, or an empty object on a JSON error
    @Override
    public final Object call() throws UnsupportedEncodingException {
        JSONObject object;
        try {
            JSONObject request = new JSONObject();
            // E-mail and nickname are URL-encoded in UTF-8 before going into the JSON body, so a
            // nickname "a b" is sent as "a+b". UTF-8 is a charset Java always supports, so the
            // declared UnsupportedEncodingException does not arise from these two calls.
            request.put("email", URLEncoder.encode(email, "UTF-8"));
            request.put("nickname", URLEncoder.encode(nickname, "UTF-8"));
            request.put("passwd", ToastUtil.encodePassword(password));
            request.put("birthDay", birthDay);
            request.put("locationNo", locationNo);
            request.put("gender", gender);
            request.put("mobileCode", ToastUtil.getMobileCode(screen.getFragmentActivity()));
            request.put("fcmKey", Application.fcmKey);
            String response = ApiClient.postJson(Application.baseUrl + "/user/join", request);
            object = new JSONObject(response);
        } catch (JSONException e) {
            Log.d(screen.logTag, e.toString());
            // Any JSON failure, whether building the request or parsing a reply that is not JSON,
            // yields an empty object, so callers find no result key rather than an exception.
            object = new JSONObject();
        }
        return object;
    }

}
