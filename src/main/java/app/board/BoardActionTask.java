/*
 * Posts a JSON body holding the fragment's boardNo to one of five board endpoints and returns the
 * reply parsed as a JSONObject. The type fixed at construction picks the endpoint: 0 bookmark, 1
 * like, 2 view, 3 report, any other value delete. As a Callable it runs on whatever thread the
 * caller submits it to; ApiClient.postJson returns the reply body as a String, which is parsed
 * before returning.
 */
package app.board;

import java.util.concurrent.Callable;

import app.net.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.Application;

public final class BoardActionTask implements Callable {

    /**
     * Any value outside 0–3, negative ones included, selects the delete endpoint.
     */
    public final int type;
    public final BoardDetailFragment fragment;

    public BoardActionTask(BoardDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * For example, boardNo 42 with type 1 posts {"boardNo":42} to apiUrl + "/board/like". new
     * JSONObject throws JSONException when the reply body is not a JSON object.
     */
    @Override
    public final Object call() throws JSONException {

        BoardDetailFragment fragment = this.fragment;
        Object response;
        JSONObject body;
        switch (type) {
            case 0 : {
                // Throws NullPointerException when fragment is null, before any request is built.
                fragment.getClass();
                body = new JSONObject();
                int boardNo = fragment.boardNo;
                body.put("boardNo", boardNo);
                String apiUrl = Application.apiUrl;
                String jsonPostAsync = ApiClient.postJson(apiUrl + "/board/bookmark", body);
                response = new JSONObject(jsonPostAsync);
                break;
            }
            case 1 : {
                fragment.getClass();
                body = new JSONObject();
                int boardNo = fragment.boardNo;
                body.put("boardNo", boardNo);
                String apiUrl = Application.apiUrl;
                String jsonPostAsync = ApiClient.postJson(apiUrl + "/board/like", body);
                response = new JSONObject(jsonPostAsync);
                break;
            }
            case 2 : {
                fragment.getClass();
                body = new JSONObject();
                int boardNo = fragment.boardNo;
                body.put("boardNo", boardNo);
                String apiUrl = Application.apiUrl;
                String jsonPostAsync = ApiClient.postJson(apiUrl + "/board/view", body);
                response = new JSONObject(jsonPostAsync);
                break;
            }
            case 3 : {
                fragment.getClass();
                body = new JSONObject();
                int boardNo = fragment.boardNo;
                body.put("boardNo", boardNo);
                String apiUrl = Application.apiUrl;
                String jsonPostAsync = ApiClient.postJson(apiUrl + "/board/report", body);
                response = new JSONObject(jsonPostAsync);
                break;
            }
            default : {
                fragment.getClass();
                body = new JSONObject();
                int boardNo = fragment.boardNo;
                body.put("boardNo", boardNo);
                String apiUrl = Application.apiUrl;
                String jsonPostAsync = ApiClient.postJson(apiUrl + "/board/delete", body);
                response = new JSONObject(jsonPostAsync);
            }
        }
        return response;
    }
}
