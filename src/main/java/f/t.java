package f;

import app.board.BoardWriteFragment;
import textwatch.TextChangeCallback;

/**
 * The board-write title watcher: re-checks whether the post can be submitted.
 */
public final class t implements TextChangeCallback {
    public final int kind;
    public BoardWriteFragment w_3;

    public t(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTextChanged(CharSequence text, int count) {
        w_3.updateSubmitButton();
    }
}
