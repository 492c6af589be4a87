package textwatch;

import app.board.BoardWriteFragment;

/**
 * The board-write title watcher: re-checks whether the post can be submitted.
 */
public final class BoardTitleWatcher implements TextChangeCallback {
    public final int kind;
    public BoardWriteFragment fragment;

    public BoardTitleWatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTextChanged(CharSequence text, int count) {
        fragment.updateSubmitButton();
    }
}
