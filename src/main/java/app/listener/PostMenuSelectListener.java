/*
 * Selection listener for the post's more-menu spinner. It matches the picked item against the
 * delete, report and block strings, shows the matching alert through the fragment's BaseActivity,
 * and then moves the spinner back to its last entry. Anything else is ignored.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import app.board.BoardDetailFragment;
import app.ui.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.R;

// The post's more-menu (kind 2, the only kind made): delete, report or block asks for confirmation in
// the alert whose tag FragmentAlertBindingImpl acts on; Cancel does nothing.
public final class PostMenuSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final BoardDetailFragment fragment;

    public PostMenuSelectListener(int kind, BoardDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        BaseActivity activity = fragment.getBoardActivity();
        // Items are compared with the menu's resource texts, so the spinner's entries must be
        // exactly these strings.
        Object item = parent.getItemAtPosition(position);
        String agree = fragment.getString(R.string.agree);
        if (fragment.getString(R.string.more_delete).equals(item)) {
            activity.showAlert("TAG_ALERT_BOARD_DELETE", fragment.getString(R.string.more_delete_alert_ment), agree, false, false);
        } else if (fragment.getString(R.string.more_report).equals(item)) {
            activity.showAlert("TAG_ALERT_BOARD_REPORT", fragment.getString(R.string.more_report_alert_ment), agree, false, false);
        } else if (fragment.getString(R.string.more_block).equals(item)) {
            // Block is the only alert that carries data: a JSON text such as
            // {"type":"place","boardNo":42} holding the post's number, handed over with the
            // alert's tag.
            try {
                JSONObject json = new JSONObject();
                json.put("type", "place");
                json.put("boardNo", fragment.boardNo);
                activity.showAlertWithData("TAG_ALERT_BLOCK", fragment.getString(R.string.block_alert_ment), agree, json.toString());
            } catch (JSONException e) {
                // JSONObject.put declares JSONException, which onItemSelected can't throw, so it
                // is rethrown unchecked.
                throw new RuntimeException(e);
            }
        } else {
            // Any other item ends here. When the reset below selects the last entry and the
            // spinner reports it, the call stops here instead of resetting again.
            return;
        }
        // Back to Cancel, so the same entry can be picked again.
        parent.setSelection(parent.getCount() - 1);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
