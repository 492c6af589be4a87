package textwatch;

import app.board.BoardWriteFragment;

/**
 * The board-write content watcher: re-checks whether the post can be submitted.
 */
public final class BoardContentWatcher implements TextChangeCallback {
    public final int kind;
    public BoardWriteFragment fragment;

    public BoardContentWatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTextChanged(CharSequence text, int count) {
        fragment.updateSubmitButton();
    }
}
