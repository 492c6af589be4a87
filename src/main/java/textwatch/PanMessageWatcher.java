/*
 * Shows the fragment's write button while the watched text is non-empty, and hides it when the
 * text is empty.
 */
package textwatch;

import android.view.View;

import app.board.BanmalPanFragment;

/**
 * The pan board's message-field watcher: the send button shows only while there is text.
 */
public final class PanMessageWatcher implements TextChangeCallback {
    public final int kind;
    public BanmalPanFragment fragment;

    public PanMessageWatcher(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = (BanmalPanFragment) fragment;
    }

    @Override
    public void onTextChanged(CharSequence text, int count) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout doesn't shift as it
        // comes and goes.
        fragment.binding.writeButton.setVisibility(text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
