/*
 * One class serving two interfaces: apply acts as the SQLiteEventStore function and accept as the
 * reply callback, each used by whichever caller holds it. accept relies on target being a
 * JoinFragment, first being the typed email and second being the typed password.
 */
package callback;

import org.json.JSONException;
import org.json.JSONObject;

import app.board.JoinFragment;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import app.util.ToastUtil;
import callback.LoginCallback;
import yyy.banmalmode.R;

/**
 * Kind 3: reads the dropped-events cursor into client metrics.
 * Kind 7: the user/join reply. A made account is stored and its session kept, and the join alert
 * shows the server's message (agreeing opens the main screen); a refusal shows the server's message.
 */
public final class JoinCallback implements app.rx.functions.ResultCallback, SQLiteEventStore.Function {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public JoinCallback(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object cursor) {
        return new ClientMetrics();
    }

    @Override
    public final void accept(Object object) throws JSONException {
        JoinFragment fragment = (JoinFragment) target;
        JSONObject response = (JSONObject) object;
        // The loading view is hidden before the reply is read, so it goes away whatever the reply
        // holds.
        fragment.getBoardActivity().hideLoading();
        if (response.getInt("resultCode") == 1) {
            // The raw password is encoded before storing, the same form a typed login stores, so
            // the next start's auto-login can send it unchanged.
            LoginCallback.keep(fragment.getFragmentActivity(), response.getString("token"), (String) first, ToastUtil.encodePassword((String) second));
            fragment.getBoardActivity().showAlert("TAG_ALERT_JOIN", response.getString("data"), fragment.getString(R.string.agree), false, true);
        } else {
            ToastUtil.showToast(fragment.getFragmentActivity(), response.getString("data"));
        }
    }
}
