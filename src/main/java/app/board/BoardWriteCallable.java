/*
 * Builds the body of a new post from a tab number, title, content and the write screen's image URL
 * list. It posts that body as JSON to the board write endpoint and returns the reply parsed as a
 * JSONObject. Title and content are URL-encoded as UTF-8, so "a b" is sent as "a+b".
 */
package app.board;

import app.common.CommonUtils;
import app.net.ApiClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class BoardWriteCallable implements Callable {
  public final String content;
  public final int tabNo;
  public final String title;
  public final BoardWriteFragment fragment;

  public BoardWriteCallable(BoardWriteFragment fragment, int tabNo, String title, String content) {
    super();
    this.fragment = fragment;
    this.tabNo = tabNo;
    this.title = title;
    this.content = content;
  }

  @Override
  public final Object call() throws UnsupportedEncodingException, JSONException {

    JSONObject reqBody = new JSONObject();
    reqBody.put("boardTabNo", this.tabNo);
    reqBody.put("boardTitle", URLEncoder.encode(this.title, "UTF-8"));
    reqBody.put("boardContent", URLEncoder.encode(this.content, "UTF-8"));

    String imgUrls = "";

    // Reads the write fragment's shared imageUrls list, casting each element to String.
    for (String s : (ArrayList<String>) this.fragment.imageUrls) {
      imgUrls = CommonUtils.join(imgUrls, s, ",");
    }

    // Drop the trailing separator
    if (imgUrls.length() > 0){
      // The length check keeps substring(0, -1) from throwing when there are no images.
      imgUrls = imgUrls.substring(0, imgUrls.length() - 1);
    }

    reqBody.put("boardImageList", imgUrls);

    final String result = ApiClient.postJson(yyy.banmalmode.Application.baseUrl + "/board/write", reqBody);
    // A reply that is not valid JSON throws JSONException to the caller.
    return new JSONObject(result);
  }
}
