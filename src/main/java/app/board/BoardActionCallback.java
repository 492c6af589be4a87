/*
 * Handles the JSON reply of one board-detail request, picking the handling by the type code fixed
 * at construction. Every branch casts the reply to JSONObject, reads "resultCode" (all but type 6
 * also read "result") and reports failures through CommonUtils.showResultError. It then disposes a
 * CallbackObserver held by the fragment: imageUploadDisposable for type 6, listDisposable for all
 * others. Type 2 resets the comment input after a post, type 3 binds the board and reopens its
 * socket, type 4 toasts the server's message and type 6 shows the uploaded comment image.
 */
package app.board;

import android.view.View;
import app.net.ApiClient;
import app.rx.functions.ResultCallback;
import app.util.ToastUtil;
import com.bumptech.glide.RequestBuilder;
import app.disposal.DisposableHelper;
import app.glide.GlideRequestBuilder;
import app.image.ImageLoader;
import app.rx.observers.CallbackObserver;
import app.socket.SocketListener;
import app.common.CommonUtils;


import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.Application;

public final class BoardActionCallback implements ResultCallback {

    /**
     * Every branch reads and changes this fragment's fields: binding views, disposables, comment
     * targets, messageSender and boardNo.
     */
    public final BoardDetailFragment fragment;
    /**
     * Selects the branch in accept; any value outside 0–7 lands in default, which behaves like
     * types 0, 1, 5 and 7.
     */
    public final int type;

    public BoardActionCallback(BoardDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * getString and getInt throw JSONException when a key is missing, and that happens before the
     * dispose call, so disposal only happens once parsing succeeds.
     */
    @Override
    public final void accept(Object response) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, JSONException {
        BoardDetailFragment fragment = this.fragment;
        JSONObject reply;
        String result;
        int resultCode;
        CallbackObserver request;
        switch (type) {
            case 0 : {
                reply = (JSONObject) response;
                // getClass() here throws NullPointerException when fragment is null, acting as a
                // null check before any field is touched.
                fragment.getClass();
                result = reply.getString("result");
                resultCode = reply.getInt("resultCode");
                // For this type only failures show anything; a SUCCESS reply leaves the views as
                // they are.
                if (!"SUCCESS".equals(result)) {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, fragment.getFragmentActivity());
                }
                // Every type except 6 shares listDisposable, so it is disposed whichever of these
                // requests finished.
                request = fragment.listDisposable;
                request.getClass();
                DisposableHelper.dispose(request);
                break;
            }
            case 1 : {
                reply = (JSONObject) response;
                fragment.getClass();
                result = reply.getString("result");
                resultCode = reply.getInt("resultCode");
                if (!"SUCCESS".equals(result)) {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, fragment.getFragmentActivity());
                }
                request = fragment.listDisposable;
                request.getClass();
                DisposableHelper.dispose(request);
                break;
            }
            case 2 : {
                reply = (JSONObject) response;
                fragment.getClass();
                result = reply.getString("result");
                resultCode = reply.getInt("resultCode");
                // SUCCESS with code 1 clears the comment input; SUCCESS with any other code shows
                // the reply's "data" string as a toast instead.
                if ("SUCCESS".equals(result)) {
                    if (1 == resultCode) {
                        // Both comment numbers go to -1 together with hiding and emptying the
                        // reply nickname bar, so no reply target is left over for the next
                        // comment.
                        fragment.parentCommentNo = -1;
                        fragment.targetCommentNo = -1;
                        fragment.binding.reCommentNicknameLayout.setVisibility(View.GONE);
                        fragment.binding.reCommentNicknameText.setText("");

                        // Image and text are cleared before the keyboard is hidden, leaving the
                        // input empty.
                        fragment.clearCommentImage();
                        fragment.binding.commentEditText.setText("");
                        fragment.getBoardActivity().hideKeyboard();

                    } else {
                        String data = reply.getString("data");
                        ToastUtil.showToast(fragment.getFragmentActivity(), data);
                    }
                }
                else {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, fragment.getFragmentActivity());
                }
                request = fragment.listDisposable;
                request.getClass();
                DisposableHelper.dispose(request);
                break;
            }
            case 3 : {
                reply = (JSONObject) response;
                fragment.getClass();
                result = reply.getString("result");
                resultCode = reply.getInt("resultCode");

                // SUCCESS with code 1 binds the "data" object; SUCCESS with any other code shows a
                // fixed toast and asks the activity to close this fragment.
                if ("SUCCESS".equals(result)) {
                    if (1 == resultCode) {
                        JSONObject data = reply.getJSONObject("data");
                        fragment.bindBoard(data);
                        String apiUrl = Application.apiUrl;
                        // A refresh opens a new socket: the old one is closed first, as the board list does.
                        if (null != fragment.messageSender) fragment.messageSender.close("bye", 1000);
                        fragment.messageSender = ApiClient.openWebSocket(apiUrl.replaceFirst("http", "ws") + "/board_view/" + fragment.boardNo, new SocketListener(fragment));
                    } else {
                        ToastUtil.showToast(fragment.getFragmentActivity(), "차단한 사용자의 게시글 입니다");
                        fragment.getBoardActivity().closeFragment(fragment);
                    }
                } else {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, fragment.getFragmentActivity());
                }
                // Unlike the other types, hideLoading runs on every outcome of type 3 once parsing
                // succeeds, including the error and closing paths.
                fragment.getBoardActivity().hideLoading();
                request = fragment.listDisposable;
                request.getClass();
                DisposableHelper.dispose(request);
                break;
            }
            case 4 : {
                reply = (JSONObject) response;
                fragment.getClass();
                result = reply.getString("result");
                resultCode = reply.getInt("resultCode");
                // Only SUCCESS with code 1 shows the "data" text; SUCCESS with another code shows
                // nothing at all.
                if ("SUCCESS".equals(result)) {
                    if (1 == resultCode) {
                        String data = reply.getString("data");
                        ToastUtil.showToast(fragment.getFragmentActivity(), data);
                    }
                } else {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, fragment.getFragmentActivity());
                }
                request = fragment.listDisposable;
                request.getClass();
                DisposableHelper.dispose(request);
                break;
            }
            case 5 : {
                reply = (JSONObject) response;
                fragment.getClass();
                result = reply.getString("result");
                resultCode = reply.getInt("resultCode");
                if (!"SUCCESS".equals(result)) {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, fragment.getFragmentActivity());
                }
                request = fragment.listDisposable;
                request.getClass();
                DisposableHelper.dispose(request);
                break;
            }
            case 6 : {
                reply = (JSONObject) response;
                fragment.getClass();
                // This type checks only "resultCode", so a reply without a "result" key is still
                // handled; code 1 counts as success.
                resultCode = reply.getInt("resultCode");
                if (1 == resultCode) {
                    View view = fragment.binding.commentImageLayout;
                    view.setVisibility(View.VISIBLE);
                    // Every entry loads into the same image view and overwrites its tag, so with
                    // several entries the last imgUrl wins; an empty array still shows the layout
                    // without loading anything.
                    JSONArray data = reply.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        String imgUrl = data.getJSONObject(i).getString("imgUrl");
                        RequestBuilder requestManager = ImageLoader.with(fragment.binding.commentImageView).asDrawable();
                        requestManager.load(imgUrl);
                        ((GlideRequestBuilder) requestManager).into(fragment.binding.commentImageView);
                        // The tag keeps the loaded URL on the view itself.
                        fragment.binding.commentImageView.setTag(imgUrl);
                    }
                } else {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, fragment.getFragmentActivity());
                }
                // This type releases imageUploadDisposable rather than listDisposable, so a
                // pending list request is left running.
                request = fragment.imageUploadDisposable;
                request.getClass();
                DisposableHelper.dispose(request);
                break;
            }
            case 7 : {
                reply = (JSONObject) response;
                fragment.getClass();
                result = reply.getString("result");
                resultCode = reply.getInt("resultCode");

                if (!"SUCCESS".equals(result)) {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, fragment.getFragmentActivity());
                }
                request = fragment.listDisposable;
                request.getClass();
                DisposableHelper.dispose(request);
                break;
            }
            default : {
                reply = (JSONObject) response;
                fragment.getClass();
                result = reply.getString("result");
                resultCode = reply.getInt("resultCode");
                if (!"SUCCESS".equals(result)) {
                    CommonUtils.showResultError("결과 에러 resultCode :", resultCode, fragment.getFragmentActivity());
                }
                request = fragment.listDisposable;
                request.getClass();
                DisposableHelper.dispose(request);
            }
        }
    }
}
