/*
 * Posts the fragment's boardNo and this comment's number to the comment like endpoint (type 0) or
 * the comment delete endpoint (any other type) and returns the reply parsed as a JSONObject.
 */
package app.board;

import java.util.concurrent.Callable;

import app.net.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.Application;

public final class CommentActionTask implements Callable {

    /**
     * Sent as "boardCommentNo"; it is fixed at construction, so each comment action needs its own
     * task.
     */
    public final int commentNo;
    public final BoardDetailFragment fragment;
    public final int type;

    public CommentActionTask(BoardDetailFragment fragment, int commentNo, int type) {
        this.type = type;
        this.fragment = fragment;
        this.commentNo = commentNo;
    }

    @Override
    public final Object call() throws JSONException {

        BoardDetailFragment fragment = this.fragment;

        JSONObject body;
        Object response;
        switch (type) {
            case 0 : {
                fragment.getClass();
                body = new JSONObject();
                int boardNo = fragment.boardNo;
                body.put( "boardNo", boardNo);
                // For example, boardNo 7 and commentNo 3 send {"boardNo":7,"boardCommentNo":3}.
                body.put("boardCommentNo", commentNo);
                String apiUrl = Application.apiUrl;
                String jsonPostAsync = ApiClient.postJson(apiUrl + "/comment/like", body);
                response = new JSONObject(jsonPostAsync);
                break;
            }
            default : {
                // Any type other than 0 falls here and deletes the comment.
                fragment.getClass();
                body = new JSONObject();
                int boardNo = fragment.boardNo;
                body.put( "boardNo", boardNo);
                body.put("boardCommentNo", commentNo);
                String apiUrl = Application.apiUrl;
                String jsonPostAsync = ApiClient.postJson(apiUrl + "/comment/delete", body);
                response = new JSONObject(jsonPostAsync);
            }
        }
        return response;
    }
}
