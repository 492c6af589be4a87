/*
 * Handles the server's reply to an availability check on the join screen, with kind choosing the
 * field: 0 for the e-mail check and any other value for the nickname check. Each reply is read as
 * a JSON object with result, resultCode and data. A success sets the matching checked flag on the
 * screen, and the data's message and color are shown under the field. The screen's request
 * observer is then disposed.
 */
package app.board;

import android.graphics.Color;
import android.util.Log;

import app.disposal.DisposableHelper;
import app.rx.functions.ResultCallback;
import app.rx.observers.CallbackObserver;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler implements ResultCallback {
    public final int kind;
    public final JoinFragment screen;

    public ResultHandler(JoinFragment screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    // kind 0 handles the email check reply, any other kind the nickname check reply
    @Override
    public final void accept(Object rawResult) {
        switch (kind) {
            case 0:
                {
                    // A reply lacking result, resultCode or data throws before the flag or the
                    // text changes, so the screen keeps its earlier state and only the log records
                    // it.
                    JSONObject object = (JSONObject) rawResult;
                    try {
                        String result = object.getString("result");
                        int resultCode = object.getInt("resultCode");
                        JSONObject data = object.getJSONObject("data");
                        // The flag is only set to true here; the e-mail watcher clears it on each edit.
                        if ("SUCCESS".equals(result) && 1 == resultCode) {
                            screen.emailChecked = true;
                        }
                        // The flag is set before these reads, so a success whose data has no
                        // textColor still counts as checked even though the message is not shown.
                        screen.binding.mEmailCheckText.setTextColor(Color.parseColor(data.getString("textColor")));
                        screen.binding.mEmailCheckText.setText(data.getString("msg"));
                    } catch (JSONException e) {
                        Log.d(screen.logTag, e.toString());
                    }
                    // Disposal runs both after a handled reply and after a caught JSON error, so
                    // the request ends whatever the reply held.
                    CallbackObserver observer = screen.requestObserver;
                    DisposableHelper.dispose(observer);
                    break;
                }
            default:
                {
                    JSONObject object = (JSONObject) rawResult;
                    try {
                        String result = object.getString("result");
                        int resultCode = object.getInt("resultCode");
                        JSONObject data = object.getJSONObject("data");
                        if ("SUCCESS".equals(result) && 1 == resultCode) {
                            screen.nicknameChecked = true;
                        }
                        screen.binding.mNicknameCheckText.setTextColor(Color.parseColor(data.getString("textColor")));
                        screen.binding.mNicknameCheckText.setText(data.getString("msg"));
                    } catch (JSONException e) {
                        Log.d(screen.logTag, e.toString());
                    }
                    CallbackObserver observer = screen.requestObserver;
                    DisposableHelper.dispose(observer);
                    break;
                }
        }
    }
}
