/*
 * Runs one network request off the caller and returns the parsed JSON response. The mode decides
 * both the request and how target and number are read. Mode 0 sends a block request with a type
 * string and board number. Every other mode runs a paged search with a query taken from a
 * BoardSearchFragment. Encoding and JSON errors propagate to whoever runs the Callable.
 */
package app.ui;

import app.board.BoardSearchFragment;
import app.net.ApiClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.Application;
import yyy.banmalmode.activity.MainActivity;

public final class BoardRequestTask implements Callable {
   public final int mode;
   public final Object target;
   public final int number;

   public BoardRequestTask(Object target, int number, int mode) {
      this.mode = mode;
      this.target = target;
      this.number = number;
   }

   @Override
   public final Object call() throws UnsupportedEncodingException, JSONException {
       int mode = this.mode;
       int number = this.number;
       Object target = this.target;
       JSONObject responseObject;
       // Only mode 0 is special. Any other value takes the search path, so target must then be a
       // BoardSearchFragment.
       switch (mode) {
           case 0: {
               String type = (String) target;
               int mainState = MainActivity.INITIAL_STATE;
               JSONObject request = new JSONObject();
               request.put("type", type);
               // Here number is the board being blocked; on the search path it is the page number.
               request.put("boardNo", number);
               String response = ApiClient.postJson(Application.baseUrl + "/user/block", request);
               responseObject = new JSONObject(response);
               return responseObject;
           }
           default: {
               BoardSearchFragment fragment = (BoardSearchFragment) target;
               fragment.getClass();
               JSONObject request = new JSONObject();
               request.put("pageNo", number);
               // The query is read from the fragment's input at call time and URL-encoded before
               // being placed in the JSON body.
               request.put("query", URLEncoder.encode(fragment.binding.searchInput.getText().toString(), "UTF-8"));
               String response = ApiClient.postJson(Application.baseUrl + "/board/search_list", request);
               responseObject = new JSONObject(response);
               return responseObject;
           }
       }
   }
}
