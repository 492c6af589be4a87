/*
 * Sends one pan, board, candy or location request chosen by operation, with targetNo as its only
 * parameter, and returns the reply parsed as a JSONObject. Most operations post a one-field JSON
 * body through ApiClient.postJson. Operation 0 instead opens its own GET connection to fetch the
 * child locations of targetNo. The same integer is sent as panNo, locationNo, pageNo or parentNo,
 * depending on the operation.
 */
package app.board;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;

import app.net.ApiClient;
import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.Application;

public final class ApiRequestTask implements Callable {
    
    public final int operation;
    public final int targetNo;
    
    /**
     * The constructor takes the target first and the operation second, the reverse of the field
     * order. Both are ints, so swapping them still compiles.
     */
    public ApiRequestTask(final int targetNo, final int operation) {
        this.operation = operation;
        this.targetNo = targetNo;
    }
    
    @Override
    public final Object call() throws JSONException {
        switch (operation) {
            // Operation 3 and the default branch send the same delete request, so any operation
            // not listed here also posts panNo to the pan delete endpoint.
            case 3 : {
                JSONObject deleteRequestParam = new JSONObject();
                deleteRequestParam.put("panNo", targetNo);
                String baseUrl = Application.baseUrl;
                final String deleteResult = ApiClient.postJson(
                    baseUrl + "/pan/delete", deleteRequestParam);
                return new JSONObject(deleteResult);
            }
            
            // Here targetNo is a location number, and the reply is the pan list for that location.
            case 6 : {
                JSONObject listRequestParam = new JSONObject();
                listRequestParam.put("locationNo", targetNo);
                String baseUrl = Application.baseUrl;
                final String listResult = ApiClient.postJson(
                    baseUrl + "/pan/list", listRequestParam);
                return new JSONObject(listResult);
            }
                
            // Operations 7 and 2 build exactly the same like request for panNo.
            case 7 : {
                JSONObject likeRequestParam = new JSONObject();
                likeRequestParam.put("panNo", targetNo);
                String baseUrl = Application.baseUrl;
                final String likeResult = ApiClient
                    .postJson(baseUrl + "/pan/like", likeRequestParam);
                return new JSONObject(likeResult);
            }
            case 5 : {
                JSONObject reportRequestParam = new JSONObject();
                reportRequestParam.put("panNo", targetNo);
                String baseUrl = Application.baseUrl;
                final String reportResult = ApiClient
                    .postJson(baseUrl + "/pan/report", reportRequestParam);
                return new JSONObject(reportResult);
            }
            
            // Here targetNo is a page number, sent as pageNo to the bookmark list.
            case 1 : {
                JSONObject bookMarkRequestParam = new JSONObject();
                bookMarkRequestParam.put("pageNo", targetNo);
                String baseUrl = Application.baseUrl;
                final String bookMarkResult = ApiClient.postJson(
                    baseUrl + "/board/bookmark_list",
                    bookMarkRequestParam);
                return new JSONObject(bookMarkResult);
            }
            
            case 0 : {
                String baseUrl = Application.baseUrl;
                // parentNo travels in the query string, and this request sends no body.
                String childUrl = baseUrl + "/location/get?parentNo=" + targetNo;
                HttpURLConnection connection = null;
                String result;
                try {
                    connection = ApiClient.openConnection(childUrl);
                    connection.setRequestMethod("GET");
                    // A non-200 status reads the error stream instead, so the server's error body
                    // is still read and then parsed.
                    InputStream stream = (HttpURLConnection.HTTP_OK == connection.getResponseCode())
                        ? connection.getInputStream()
                        :connection.getErrorStream();
                    result = ApiClient.readText(stream);
                }
                catch (IOException e) {
                    e.printStackTrace();
                    // The network error goes on as itself, as ApiClient's requests throw it.
                    throw new UncheckedIOException(e);
                }
                finally {
                    // Runs on both success and failure. The connection is null only when
                    // openConnection itself threw.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Surrounding whitespace is trimmed before parsing, and a body that is not a JSON
                // object throws JSONException.
                return new JSONObject(result.trim());
            }
            
            case 2 : {
                JSONObject likeRequestParam = new JSONObject();
                likeRequestParam.put("panNo", targetNo);
                String baseUrl = Application.baseUrl;
                final String likeResult = ApiClient
                    .postJson(baseUrl + "/pan/like", likeRequestParam);
                return new JSONObject(likeResult);
            }

            // Here targetNo is a page number for the candy list.
            case 4 : {
                JSONObject requestParam = new JSONObject();
                requestParam.put("pageNo", targetNo);
                String baseUrl = Application.baseUrl;
                final String result = ApiClient.postJson(
                    baseUrl + "/candy/my_list", requestParam);
                return new JSONObject(result);
            }
                
            default : {
                JSONObject deleteRequestParam = new JSONObject();
                deleteRequestParam.put("panNo", targetNo);
                String baseUrl = Application.baseUrl;
                final String deleteResult = ApiClient.postJson(
                    baseUrl + "/pan/delete", deleteRequestParam);
                return new JSONObject(deleteResult);
            }
        }
    }
}
