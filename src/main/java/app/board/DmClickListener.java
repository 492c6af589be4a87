/*
 * Shows a notice toast on click; the text comes from a string resource read through the clicked
 * view's context.
 */
package app.board;

import android.view.View;

import app.util.ToastUtil;

import yyy.banmalmode.R;

/**
 * The DM button of a comment or a pan: it says that direct messages come with a later update. Both
 * branches show the same toast, so the type does not change what a click does. BoardCommentVO
 * passes 0.
 */
public final class DmClickListener implements View.OnClickListener {
    /**
     * Only picks the switch branch; Pan passes 1, which falls to default.
     */
    public final int type;

    public DmClickListener(int type) {
        this.type=type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The clicked view's own context is used, so the listener stores no context.
                ToastUtil.showToast(view.getContext(), view.getContext().getString(R.string.dm_update_msg));
                break;
            default:
                ToastUtil.showToast(view.getContext(), view.getContext().getString(R.string.dm_update_msg));
                break;
        }
    }
}
