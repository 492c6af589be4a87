/*
 * Base for board fragments; casts getFragmentActivity() result to BaseActivity for subclasses.
 */
package app.board;

import androidx.fragment.app.Fragment;
import app.ui.BaseActivity;

public class BaseBoardFragment extends Fragment {

    public final BaseActivity getBoardActivity() {
        return (BaseActivity) getFragmentActivity();

    }

}
