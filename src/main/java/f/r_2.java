package f;

import app.board.BoardWriteFragment;
import textwatch.TextChangeCallback;

/**
 * The board-write content watcher: re-checks whether the post can be submitted.
 */
public final class r_2 implements TextChangeCallback {
    public final int kind;
    public BoardWriteFragment w;

    public r_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTextChanged(CharSequence text, int count) {
        w.updateSubmitButton();
    }
}
