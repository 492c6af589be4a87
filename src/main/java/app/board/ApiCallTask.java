/*
 * Runs one of two board requests off the caller's thread and returns the server reply parsed as a
 * JSONObject. requestType picks the request, and payload must have the matching type. Type 0 posts
 * a tab type string to the my-list endpoint. Any other type treats payload as a BanmalPanFragment
 * and posts that fragment's location number and edit-box text to the pan write endpoint.
 */
package app.board;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import app.net.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.Application;

public final class ApiCallTask implements Callable {
    
    public final int requestType;
    public final Object payload;
    
    public ApiCallTask(final int requestType, final Object payload) {
        this.requestType = requestType;
        this.payload = payload;
    }
    
    @Override
    public final Object call() throws UnsupportedEncodingException, JSONException {
        switch (requestType) {
            case 0 : {
                // A payload that is not a String throws ClassCastException here.
                String tabType = (String)payload;
                JSONObject params = new JSONObject();
                params.put("type", tabType);
                String baseUrl = Application.baseUrl;
                final String listResult = ApiClient.postJson(
                    baseUrl + "/board/my_list", params);
                return new JSONObject(listResult);
            }
            
            default : {
                BanmalPanFragment panFragment = (BanmalPanFragment)payload;
                JSONObject requestParam = new JSONObject();
                requestParam.put("locationNo", panFragment.locationNo);
                // The text is URL-encoded as UTF-8 before it goes into the JSON body, so "a b" is
                // sent as "a+b".
                requestParam.put("panContent",
                    URLEncoder.encode(panFragment.binding.panEditText.getText().toString(), "UTF-8"));
                String baseUrl = Application.baseUrl;
                final String createResult = ApiClient.postJson(
                    baseUrl + "/pan/write", requestParam);
                // new JSONObject throws JSONException when the reply is not a JSON object, and
                // call() passes that exception on.
                return new JSONObject(createResult);
            }
        }
    }
}
