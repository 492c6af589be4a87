/*
 * Turns text frames from a web socket into changes on one of three board screens, chosen by kind
 * when the listener is built. onMessage(String) parses each frame as JSON, branches on its "type"
 * field, and hands every view change to the fragment's activity through runOnUiThread, either as a
 * lambda or as a runnable object. Byte frames and failures are only logged, onOpen and onClosed do
 * nothing, and onClosing closes the given sender. kind, tag and target are final, so one listener
 * stays bound to one fragment for its whole life.
 */
package app.socket;

import android.util.Log;

import androidx.databinding.ObservableArrayList;

import app.message.MessageSender;
import app.message.WebSocketEventListener;
import app.tasks.ScreenRunnable;
import data.ByteMessage;

import app.board.BanmalPanFragment;
import app.board.BaseBoardFragment;
import app.board.BoardDetailFragment;
import app.board.BoardListFragment;
import app.board.UiUpdateRunnable;

import app.board.model.BoardVO;
import app.board.model.Pan;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.DeleteRunnable;

/**
 * One listener type serves three fragments; each constructor fixes kind together with the fragment
 * type, so the casts of target in onMessage(String) always match the kind.
 */
public final class SocketListener extends WebSocketEventListener {
    // 0: board list, 1: board view, 2: pan
    public final int kind;
    /**
     * Held as the base type; onMessage(String) casts it back to the subtype that the constructor
     * for the current kind accepted.
     */
    public final BaseBoardFragment target;
    /**
     * Fixed per constructor, so each log line shows which screen's socket wrote it.
     */
    public final String tag;

    /**
     * Binds to the board list, whose text frames handle the view, comment, like, delete and block
     * types.
     */
    public SocketListener(BoardListFragment boardFragment) {
        this.kind = 0;
        this.tag = "BoardListWebSocketListener ====================";
        this.target = boardFragment;
    }

    @Override // app.message.WebSocketEventListener
    public final void onMessage(ByteMessage bytes) {
        // Every kind writes the same log line, so a byte frame changes no screen state.
        switch (kind) {
            case 0:
                Log.d(tag, "onMessage bytes : " + bytes.content());
                break;
            case 1:
                Log.d(tag, "onMessage bytes : " + bytes.content());
                break;
            default:
                Log.d(tag, "onMessage bytes : " + bytes.content());
                break;
        }
    }

    /**
     * Binds to the board detail screen, whose text frames handle the like, comment, bookmark,
     * delete and block types.
     */
    public SocketListener(BoardDetailFragment boardViewFragment) {
        this.kind = 1;
        this.tag = "BoardViewWebSocketListener ====================";
        this.target = boardViewFragment;
    }

    /**
     * Binds to the pan screen, whose text frames handle the view, like, remove and block types.
     */
    public SocketListener(BanmalPanFragment panFragment) {
        this.kind = 2;
        this.tag = "PanWebSocketListener ====================";
        this.target = panFragment;
    }

    @Override // app.message.WebSocketEventListener
    public final void onOpen() {
    }

    @Override // app.message.WebSocketEventListener
    public final void onClosed() {
    }

    @Override // app.message.WebSocketEventListener
    public final void onFailure(Throwable t) {
        // A failure is only logged by its message; nothing here reconnects or changes a screen.
        switch (kind) {
            case 0:
                Log.d(tag, "ERROR : " + t.getMessage());
                break;
            case 1:
                Log.d(tag, "ERROR : " + t.getMessage());
                break;
            default:
                Log.d(tag, "ERROR : " + t.getMessage());
                break;
        }
    }

    @Override // app.message.WebSocketEventListener
    public final void onClosing(MessageSender messageSender) {
        // Each kind makes the same close call on the sender passed in.
        switch (this.kind) {
            case 0:
                messageSender.close(null, 1000);
                break;
            case 1:
                messageSender.close(null, 1000);
                break;
            default:
                messageSender.close(null, 1000);
                break;
        }
    }

    @Override // app.message.WebSocketEventListener
    public final void onMessage(String text) {
        // json serves kinds 1 and 2 and boardListJson serves kind 0; both are built anew for every
        // frame.
        JSONObject json;
        JSONObject boardListJson;
        switch (kind) {
            case 0:
                Log.d(tag, "onMessage : ".concat(text));
                try {
                    boardListJson = new JSONObject(text);
                    // getString throws JSONException when "type" is absent, so such a frame ends
                    // in the RuntimeException below.
                    String type = boardListJson.getString("type");
                    if ("view".equals(type)) {
                        BoardListFragment boardListFragment = (BoardListFragment) target;
                        // The board is parsed on the calling thread before the hop to the main
                        // thread, so only the list change waits for it.
                        BoardVO board = BoardListFragment.parseBoard(boardListJson.getJSONObject("data"));
                        // The bound list and its view change on the main thread only.
                        // canScrollVertically(-1) is false only when the list is already at its
                        // top, so scrollToPosition(0) is reached only then; the new board still
                        // goes in at index 0 either way.
                        boardListFragment.getFragmentActivity().runOnUiThread(() -> {
                            boardListFragment.boardItems.add(0, board);
                            if (!boardListFragment.binding.recyclerView.canScrollVertically(-1)) {
                                boardListFragment.binding.recyclerView.scrollToPosition(0);
                            }
                        });
                    }
                    // Routing: like and delete go to modifyOnUiThread and stop; comment does the
                    // same but leaves through the final break; block posts a ScreenRunnable and
                    // stops; view and unknown types do nothing more. For example, a frame with
                    // type "delete" reaches only the else branch.
                    if (!"like".equals(type) && !"delete".equals(type)) {
                        if ("comment".equals(type)) {
                            modifyOnUiThread((BoardListFragment) target, boardListJson.getJSONObject("data"));
                        }
                        if ("block".equals(type)) {
                            ((BoardListFragment) target).getFragmentActivity().runOnUiThread(new ScreenRunnable(14, this));
                            break;
                        }
                    } else {
                        modifyOnUiThread((BoardListFragment) target, boardListJson.getJSONObject("data"));
                        break;
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key is rethrown unchecked, so it leaves onMessage(String)
                    // instead of being logged.
                    throw new RuntimeException(e);
                }
                break;
            case 1:
                Log.d(tag, "onMessage : ".concat(text));
                try {
                    json = new JSONObject(text);
                    String type = json.getString("type");
                    // These checks are separate ifs, but type holds one value, so at most one
                    // matches; only block breaks early, and the others reach the break after the
                    // try.
                    if ("like".equals(type)) {
                        BoardDetailFragment boardViewFragment = (BoardDetailFragment) target;
                        // myLike and cnt are read from the top level of the frame, not from a
                        // "data" object as comment frames are.
                        boolean myLike = json.getBoolean("myLike");
                        String count = json.getString("cnt");
                        boardViewFragment.getFragmentActivity().runOnUiThread(new UiUpdateRunnable(1, boardViewFragment, count, myLike));
                    }
                    if ("comment".equals(type)) {
                        BoardDetailFragment boardViewFragment = (BoardDetailFragment) target;
                        // listSize and list both come from the "data" object; listSize is read as
                        // a string and passed on unchanged.
                        String listSize = json.getJSONObject("data").getString("listSize");
                        JSONArray commentList = json.getJSONObject("data").getJSONArray("list");
                        boardViewFragment.getFragmentActivity().runOnUiThread(new ShowCommentsRunnable(2, boardViewFragment, listSize, commentList));
                    }
                    if ("bookmark".equals(type)) {
                        BoardDetailFragment boardViewFragment = (BoardDetailFragment) target;
                        boolean myBookmark = json.getBoolean("myBookmark");
                        String count = json.getString("cnt");
                        boardViewFragment.getFragmentActivity().runOnUiThread(new UiUpdateRunnable(0, boardViewFragment, count, myBookmark));
                    }
                    if ("delete".equals(type)) {
                        BoardDetailFragment boardViewFragment = (BoardDetailFragment) target;
                        // The whole "boardView" object goes to DeleteRunnable together with the
                        // detail fragment.
                        JSONObject boardView = json.getJSONObject("boardView");
                        boardViewFragment.getFragmentActivity().runOnUiThread(new DeleteRunnable(9, boardViewFragment, boardView));
                    }
                    if ("block".equals(type)) {
                        ((BoardDetailFragment) target).getFragmentActivity().runOnUiThread(new ScreenRunnable(15, this));
                        break;
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                break;
            default:
                Log.d(tag, "onMessage : ".concat(text));
                try {
                    json = new JSONObject(text);
                    String type = json.getString("type");
                    // As in the board list, the pan is parsed before the hop, and only the add and
                    // the scroll wait for the main thread.
                    if ("view".equals(type)) {
                        BanmalPanFragment banmalPanFragment = (BanmalPanFragment) target;
                        Pan pan = BanmalPanFragment.parsePan(json.getJSONObject("data"));
                        // Pans append at the end, on the main thread, and scrollToPosition always
                        // gets the new last index, unlike the board list, which checks the scroll
                        // position first.
                        banmalPanFragment.getFragmentActivity().runOnUiThread(() -> {
                            banmalPanFragment.panItems.add(pan);
                            banmalPanFragment.binding.panRecyclerView.scrollToPosition(banmalPanFragment.panItems.size() - 1);
                        });
                    }
                    // like and remove share one path that replaces a pan in place; block posts a
                    // ScreenRunnable and stops; view and other types do nothing more.
                    if (!"like".equals(type) && !"remove".equals(type)) {
                        if ("block".equals(type)) {
                            ((BanmalPanFragment) target).getFragmentActivity().runOnUiThread(new ScreenRunnable(16, this));
                            break;
                        }
                    } else {
                        BanmalPanFragment banmalPanFragment = (BanmalPanFragment) target;
                        JSONObject panJson = json.getJSONObject("data");
                        // This is the fragment's own bound list, so set() on it updates the view
                        // that shows it.
                        ObservableArrayList items = banmalPanFragment.panItems;
                        // The bound list is searched and changed on the main thread only, as the
                        // board list's updates are.
                        banmalPanFragment.getFragmentActivity().runOnUiThread(() -> {
                            try {
                                // index counts the pans passed so far, and panNo is read from
                                // panJson on each step. With pans numbered 5, 7 and 9 and an
                                // update for 7, index goes from 0 to 1 past 5, then set(1, …)
                                // replaces the second pan; with no match the loop ends at the end
                                // of the list and nothing changes.
                                Iterator it = items.iterator();
                                int index = 0;
                                // replace the first pan whose number matches the update
                                while (true) {
                                    if (it.hasNext()) {
                                        if (((Pan) it.next()).panNo != panJson.getInt("panNo")) {
                                            index++;
                                        } else {
                                            // set keeps the position, so the list keeps its order
                                            // and size.
                                            items.set(index, BanmalPanFragment.parsePan(panJson));
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            } catch (JSONException e) {
                                // Thrown here, the exception rises on the main thread inside the
                                // posted runnable, not to the caller of onMessage(String).
                                throw new RuntimeException(e);
                            }
                        });
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                break;
        }
    }

    /** modifyBoard changes the bound list, so it runs on the main thread. */
    private static void modifyOnUiThread(BoardListFragment fragment, JSONObject data) {
        fragment.getFragmentActivity().runOnUiThread(() -> {
            try {
                fragment.modifyBoard(data);
            } catch (JSONException e) {
                // As in the pan update, a parse failure here is rethrown on the main thread, after
                // onMessage(String) has already returned.
                throw new RuntimeException(e);
            }
        });
    }
}
