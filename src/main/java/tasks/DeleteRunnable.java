/*
 * Packs a fragment and a post's JSON into a Runnable that rebinds the fragment's screen to that
 * JSON when it runs.
 */
package tasks;

import org.json.JSONException;
import org.json.JSONObject;

import app.board.BoardDetailFragment;

/** Kind 9: the open post was deleted, so its screen shows the post as the server now gives it. */
public final class DeleteRunnable implements Runnable {
    public final int kind;
    public final BoardDetailFragment fragment;
    public final JSONObject boardView;

    public DeleteRunnable(int kind, BoardDetailFragment fragment, JSONObject boardView) {
        this.kind = kind;
        this.fragment = fragment;
        this.boardView = boardView;
    }

    @Override
    public final void run() {
        try {
            fragment.bindBoard(boardView);
        } catch (JSONException e) {
            // bindBoard's checked JSONException can't leave run(), so it is rethrown unchecked and
            // ends the call with that error.
            throw new RuntimeException(e);
        }
    }
}
