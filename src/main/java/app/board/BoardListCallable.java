/*
 * Builds a JSON body with boardTabNo and lastBoardNo, posts it to the board list endpoint under
 * Application.apiHost, and parses the reply into a JSON object, all within one blocking call().
 */
package app.board;

import java.util.concurrent.Callable;

import app.net.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.Application;

public final class BoardListCallable implements Callable {
    public final int boardTabNo;
    public final int lastBoardNo;

    public BoardListCallable(int boardTabNo, int lastBoardNo) {
        this.boardTabNo = boardTabNo;
        this.lastBoardNo = lastBoardNo;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws JSONException {
        JSONObject request = new JSONObject();
        request.put("boardTabNo", this.boardTabNo);
        request.put("lastBoardNo", this.lastBoardNo);
        String apiHost = Application.apiHost;
        // A reply that is not a JSON object makes the constructor throw JSONException, which
        // call() passes on.
        return new JSONObject(ApiClient.postJson(apiHost + "/board/list", request));
    }
}
