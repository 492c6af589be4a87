/*
 * Uploads the given items through ApiClient and returns the reply parsed as a JSONObject, blocking
 * on whatever thread calls it.
 */
package app.board;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.net.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImageUploadTask implements Callable {
    public final ArrayList items;
    /**
     * 0 uploads to the "comment" target; any other value, 1 or 7 alike, uploads to "board".
     */
    public final int type;

    public ImageUploadTask(ArrayList items, int type) {
        this.type = type;
        this.items = items;
    }

    @Override
    public final Object call() throws JSONException {
        Object response;
        switch (type) {
            case 0 : {
                String formUrlEncodedAsync = ApiClient.upload("comment", items);
                // A reply that is not a JSON object throws JSONException out of call.
                response = new JSONObject(formUrlEncodedAsync);
                break;
            }
            default : {
                String formUrlEncodedAsync = ApiClient.upload("board", items);
                response = new JSONObject(formUrlEncodedAsync);
            }
        }
        return response;
    }
}
