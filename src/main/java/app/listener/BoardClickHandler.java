/*
 * Click listener for two kinds of views: kind 3 shows the leave-account alert, and any other kind
 * opens the clicked post's BoardDetailFragment by its number.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import app.board.BoardDetailFragment;
import app.board.model.BoardVO;
import app.ui.BaseActivity;
import yyy.banmalmode.R;

/** Kind 3: the "out" button asks before the account is removed. Kind 4: a post row opens its post over the screen. */
public final class BoardClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BoardClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The view must belong to a BaseActivity context, or this cast throws ClassCastException.
        BaseActivity activity = (BaseActivity) view.getContext();
        if (kind == 3) {
            activity.showAlert("TAG_ALERT_OUT", activity.getString(R.string.out_alert_ment), activity.getString(R.string.agree), true, false);
        } else {
            // For every kind but 3, target must be a BoardVO. Its boardNo reaches the fragment as
            // the "boardNo" argument.
            BoardDetailFragment fragment = new BoardDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("boardNo", ((BoardVO) target).boardNo);
            fragment.setArguments(bundle);
            activity.addFragment(fragment, "TAG_FRAGMENT_BOARD_VIEW", R.id.fragmentAllLayout, R.anim.anim_fade_out);
        }
    }
}
