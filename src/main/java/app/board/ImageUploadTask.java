package app.board;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.net.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImageUploadTask implements Callable {
    public final ArrayList files;
    public final int type;

    public ImageUploadTask(ArrayList files, int type) {
        this.type = type;
        this.files = files;
    }

    @Override
    public final Object call() throws JSONException {
        Object response;
        switch (type) {
            case 0 : {
                String reply = ApiClient.upload("comment", files);
                response = new JSONObject(reply);
                break;
            }
            default : {
                String reply = ApiClient.upload("board", files);
                response = new JSONObject(reply);
            }
        }
        return response;
    }
}
