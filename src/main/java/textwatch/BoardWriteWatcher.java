/*
 * On every text change, asks the fragment to update its submit button.
 */
package textwatch;

import app.board.BoardWriteFragment;

/**
 * The board-write title and content watcher: re-checks whether the post can be submitted.
 */
public final class BoardWriteWatcher implements TextChangeCallback {
    public final int kind;
    /**
     * The constructor doesn't set this, so it must be assigned before the first text change or
     * onTextChanged throws NullPointerException.
     */
    public BoardWriteFragment fragment;

    public BoardWriteWatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTextChanged(CharSequence text, int count) {
        fragment.updateSubmitButton();
    }
}
