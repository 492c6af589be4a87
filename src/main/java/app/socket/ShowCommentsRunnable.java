/*
 * Runnable that, when run, hands the comment list and its count, both kept from construction, to
 * the post screen's showComments.
 */
package app.socket;

import org.json.JSONArray;
import org.json.JSONException;

import app.board.BoardDetailFragment;

/** Kind 2: a post's comments changed, so its open screen shows the new list and count. */
public final class ShowCommentsRunnable implements Runnable {
    public final int kind;
    public final BoardDetailFragment fragment;
    public final String listSize;
    public final JSONArray list;

    public ShowCommentsRunnable(int kind, BoardDetailFragment fragment, String listSize, JSONArray list) {
        this.kind = kind;
        this.fragment = fragment;
        this.listSize = listSize;
        this.list = list;
    }

    @Override
    public final void run() {
        try {
            fragment.showComments(listSize, list);
        } catch (JSONException e) {
            // run can't throw checked exceptions, so a JSONException while showing the comments is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
