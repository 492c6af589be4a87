/*
 * Handles a JSON reply for MyBoardFragment, with requestType choosing what to do on success. Every
 * branch reads "result" and "resultCode" and shows an error with the code when the result is not
 * SUCCESS. Every branch then hides the board activity's loading indicator and disposes the
 * fragment's loadTask observer. Type 0, on success code 1, shows the data message, blanks the
 * saved login email and password, opens LoginActivity and finishes the current activity. Every
 * other type passes the "data" object to updatePan.
 */
package app.board;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import app.disposal.DisposableHelper;
import app.rx.functions.ResultCallback;
import app.common.CommonUtils;
import app.rx.observers.CallbackObserver;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.activity.LoginActivity;

public final class ResponseConsumer implements ResultCallback {
    public final MyBoardFragment owner;
    public final int requestType;
    
    public ResponseConsumer(final MyBoardFragment boardFragment,
        final int requestType) {
        this.requestType = requestType;
        this.owner = boardFragment;
    }
    
    @Override
    public final void accept(final Object result) throws JSONException {
        switch (requestType) {
            case 0 : {
                JSONObject outResponse = (JSONObject)result;
                // If "result" or "resultCode" is missing, getString or getInt throws JSONException
                // before the cleanup lines. The loading indicator is then left showing and
                // loadTask is not disposed.
                String status = outResponse.getString("result");
                int resultCode = outResponse.getInt("resultCode");
                if ("SUCCESS".equals(status)) {
                    // SUCCESS with a code other than 1 shows nothing and only runs the cleanup.
                    if (1 == resultCode) {
                        ToastUtil.showToast(owner.getFragmentActivity(), outResponse.getString("data"));
                        FragmentActivity activity = owner.getFragmentActivity();
                        // The stored values are overwritten with empty strings rather than
                        // removed, so both keys remain. apply writes them without blocking.
                        SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                        editor.putString("email", "");
                        editor.putString("passwd", "");
                        editor.apply();
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        // The current activity finishes after starting LoginActivity, so the login
                        // screen replaces it.
                        activity.finish();
                    }
                } else {
                    CommonUtils.showResultError("\uacb0\uacfc \uc5d0\ub7ec resultCode :", resultCode, owner.getFragmentActivity());
                }
                owner.getBoardActivity().hideLoading();
                // Both outcomes end here, so loadTask is disposed whether the reply succeeded or
                // not.
                CallbackObserver observer = owner.loadTask;
                DisposableHelper.dispose(observer);
                return;
            }
            
            // Type 1 and the default branch do exactly the same thing.
            case 1 : {
                JSONObject listResponse = (JSONObject)result;
                String status = listResponse.getString("result");
                int resultCode = listResponse.getInt("resultCode");
                if ("SUCCESS".equals(status)) {
                    if (1 == resultCode) {
                        owner.updatePan(listResponse.getJSONObject("data"));
                    }
                } else {
                    CommonUtils.showResultError("\uacb0\uacfc \uc5d0\ub7ec resultCode :", resultCode, owner.getFragmentActivity());
                }
                owner.getBoardActivity().hideLoading();
                CallbackObserver observer = owner.loadTask;
                DisposableHelper.dispose(observer);
                return;
            }
            
            default : {
                JSONObject likeResponse = (JSONObject)result;
                String status = likeResponse.getString("result");
                int resultCode = likeResponse.getInt("resultCode");
                if ("SUCCESS".equals(status)) {
                    if (1 == resultCode) {
                        owner.updatePan(likeResponse.getJSONObject("data"));
                    }
                } else {
                    CommonUtils.showResultError("\uacb0\uacfc \uc5d0\ub7ec resultCode :", resultCode, owner.getFragmentActivity());
                }
                owner.getBoardActivity().hideLoading();
                CallbackObserver observer = owner.loadTask;
                DisposableHelper.dispose(observer);
                return;
            }
        }
    }
}
