/*
 * A Callable that either returns the main-thread scheduler or posts an empty JSON body to one of
 * four endpoints and parses the reply, with requestType choosing which. Type 0 does no network
 * work at all. Parsing throws JSONException when a reply is not a JSON object.
 */
package app.scheduler;

import app.net.ApiClient;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.Application;

public final class JsonRequestTask implements Callable {
    
    public final int requestType;
    
    public JsonRequestTask(final int requestType) {
        this.requestType = requestType;
    }
    
    @Override
    public final Object call() throws JSONException {
        switch (requestType) {
            case 0 :
                // Reading this field runs MainThreadSchedulers' static initializer if that class
                // is not loaded yet.
                return MainThreadSchedulers.mainScheduler;

            case 1 : {
                String baseUrl = Application.baseUrl;
                final String result1 = ApiClient.postJson(
                    baseUrl + "/board/tab_list", new JSONObject());
                return new JSONObject(result1);
            }
            
            case 3 : {
                String baseUrl = Application.baseUrl;
                final String result3 = ApiClient
                    .postJson(baseUrl + "/pan/writeChk", new JSONObject());
                return new JSONObject(result3);
            }
                
            // The empty body is the whole request, so the server must find the user some other
            // way.
            case 2 : {
                JSONObject outRequestParam = new JSONObject();
                String baseUrl = Application.baseUrl;
                String outResult = ApiClient.postJson(baseUrl + "/user/out",
                    outRequestParam);
                return new JSONObject(outResult);
            }
            
            // Any other type, including negative ones, posts to the pan area endpoint.
            default : {
                String baseUrl = Application.baseUrl;
                final String result4 = ApiClient
                    .postJson(baseUrl + "/pan/area", new JSONObject());
                return new JSONObject(result4);
            }
        }
    }
}
