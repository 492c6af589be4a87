/*
 * Handles the replies for the write screen and picks the branch by callType: 0 for the post write
 * result, 1 for an image upload result, and any other value for the tab list (onCreateView passes
 * 2). Every branch reads result and resultCode first and acts only on result "SUCCESS". Any other
 * result shows an error that includes the code. Each branch ends by disposing the handle its
 * request was stored in.
 */
package app.board;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.board.model.BoardTab;
import app.common.CommonUtils;
import app.databinding.ViewImgAddBinding;
import app.databinding.ViewListBoardWriteTabBinding;
import app.disposal.DisposableHelper;
import app.rx.functions.ResultCallback;
import app.util.ToastUtil;
import app.ui.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.R;

public final class BoardWriteResponseConsumer implements ResultCallback {
  public final int callType;
  public final BoardWriteFragment fragment;

  public BoardWriteResponseConsumer(BoardWriteFragment fragment, int callType) {
    super();
    this.callType = callType;
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object reply) throws JSONException {
    switch (callType) {
      case 0: {
        JSONObject response = (JSONObject) reply;
        BoardWriteFragment fragment = this.fragment;

        final String result = response.getString("result");
        final int resultCode = response.getInt("resultCode");

        // SUCCESS with code 1 closes the screen. SUCCESS with any other code shows the server's
        // data text in an alert with an agree button.
        if ("SUCCESS".equals(result)) {
          if (1 == resultCode) {
            fragment.getBoardActivity().closeFragment(fragment);
          } else {
            final BaseActivity activity = fragment.getBoardActivity();
            final String data = response.getString("data");
            final String agree = activity.getString(R.string.agree);
            activity.showAlert("TAG_ALERT_DEFAULT", data, agree, false, true);
          }
        } else {
          // The toast text is the fixed prefix followed by the numeric resultCode.
          final String data = "결과 에러 resultCode :" + response.getInt("resultCode");
          ToastUtil.showToast(fragment.getContext(), data);
        }

        // writeDisposable is disposed on every path of this branch, whether the reply is an error
        // or not.
        DisposableHelper.dispose(fragment.writeDisposable);
        return;
      }
      case 1: {
        BoardWriteFragment fragment = this.fragment;
        JSONObject response = (JSONObject) reply;

        final String result = response.getString("result");
        final int resultCode = response.getInt("resultCode");

        if ("SUCCESS".equals(result)) {

          // A SUCCESS reply with a code other than 1 adds nothing and shows no error.
          if (1 == resultCode) {
            JSONArray data = response.getJSONArray("data");

            // Each returned URL gets a preview whose delete button is bound to that URL and
            // preview. The URL is appended to imageUrls and the preview to the strip.
            // updateImageCount runs once after the loop so the count and layout match the new
            // list: two URLs added to one already attached make the count read "3".
            for (int i = 0; i < data.length(); i++) {
              final JSONObject jsonObject = data.getJSONObject(i);
              String imgUrl = jsonObject.getString("imgUrl");

              ViewGroup addImageLayout = fragment.binding.writeAddImageLayout;

              LayoutInflater inflater= LayoutInflater.from(fragment.getContext());

              ViewImgAddBinding addImageButton = ViewImgAddBinding.inflate(inflater, null, false);
              addImageButton.setImageUrl(imgUrl);

              addImageButton.deleteButton.setOnClickListener(new ImageRemoveListener(fragment, imgUrl, addImageButton));
              fragment.imageUrls.add(imgUrl);
              addImageLayout.addView(addImageButton.getRoot());
            }

            fragment.updateImageCount();
          }
        } else {
          CommonUtils.showResultError("결과 에러 resultCode :", resultCode, fragment.getContext());
        }

        // The loading indicator is hidden on every path, including errors and codes other than 1.
        fragment.getBoardActivity().hideLoading();
        DisposableHelper.dispose(fragment.imageDisposable);
        return;
      }
      default: {
        BoardWriteFragment fragment = this.fragment;
        JSONObject response = (JSONObject) reply;

        final String result = response.getString("result");
        final int resultCode = response.getInt("resultCode");

        if ("SUCCESS".equals(result)) {
          if (1 == resultCode) {

            JSONArray data = response.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {
              final JSONObject jsonObject = data.getJSONObject(i);

              // Each row is compared with the tab the screen opened with. On a match the header
              // shows that tab; if no row matches, the header stays as laid out.
              final int openedTabNo = fragment.boardTabNo;
              final int rowTabNo = jsonObject.getInt("boardTabNo");

              // Preselect the tab the screen was opened with
              if (openedTabNo == rowTabNo) {
                // The tag carries the tab number, set the same way BoardWriteTabClickListener sets
                // it on a click.
                fragment.binding.writeBoardTabTextView.setTag(jsonObject.getInt("boardTabNo"));
                fragment.binding.writeBoardTabTextView.setText(jsonObject.getString("boardTabName"));
              }

              // Every tab, matched or not, gets a row in the selection list with a click listener
              // that carries its number and name. Rows are appended, so a second reply would add
              // them again.
              ViewGroup topLayout = fragment.binding.boardTabSelectLayout;

              int boardTabNo = jsonObject.getInt("boardTabNo");

              String boardTabName = jsonObject.getString("boardTabName");

              String boardTabDis = jsonObject.getString("boardTabDis");

              LayoutInflater inflater= LayoutInflater.from(fragment.getContext());
              ViewDataBinding viewDataBinding = ViewListBoardWriteTabBinding.inflate(inflater, null, false);

              BoardTab boardTab = new BoardTab(boardTabNo, boardTabName, boardTabDis, new BoardWriteTabClickListener(fragment, boardTabNo, boardTabName));

              ((ViewListBoardWriteTabBinding)viewDataBinding).setSection(boardTab);

              topLayout.addView(viewDataBinding.getRoot());
            }
          }
        } else {
          CommonUtils.showResultError("결과 에러 resultCode :", resultCode, fragment.getContext());
        }

        // This branch also releases writeDisposable, the handle stored by onCreateView.
        DisposableHelper.dispose(fragment.writeDisposable);
        return;
      }
    }
  }
}
