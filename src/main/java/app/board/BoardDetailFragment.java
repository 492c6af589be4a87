/*
 * Shows one board post and its comment thread. onCreateView binds the layout, hands the shared
 * comments list to the binding, reads boardNo from the arguments and starts the first background
 * request through refreshComments. Each request runs a BoardActionTask on the io scheduler and
 * delivers its result to a BoardActionCallback on the main thread. bindBoard fills the post views
 * from a JSON object and, when a comment block is present, passes it to showComments, which
 * rebuilds the comments list from parseComment results. Request handles are kept in fields so that
 * onDestroy can dispose them.
 */
package app.board;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import app.board.model.BoardCommentVO;
import app.databinding.FragmentBoardViewBinding;
import app.databinding.ViewBoardViewImgBinding;
import app.glide.GlideRequestBuilder;
import app.glide.GlideRequests;
import app.image.ImageLoader;
import app.listener.PostMenuSelectListener;
import app.message.MessageSender;
import app.rx.Observable;
import app.rx.operators.CallableObservable;
import app.rx.observers.CallbackObserver;
import static app.scheduler.AndroidSchedulers.mainThread;
import app.rx.schedulers.Schedulers;
import app.adapter.CommentListAdapter;
import com.bumptech.glide.RequestBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.R;

public class BoardDetailFragment extends BaseBoardFragment {
  /**
   * Closed with "bye" and 1000 in onDestroy when not null.
   */
  public MessageSender messageSender;
  public FragmentBoardViewBinding binding;
  /**
   * Holds the handle of the latest comment request. loadComments and refreshComments both
   * overwrite it, so onDestroy disposes only the most recent one.
   */
  public CallbackObserver listDisposable;
  public CallbackObserver imageUploadDisposable;
  public CommentListAdapter commentAdapter;


  /**
   * Shared with the layout through setComments in onCreateView. showComments clears and refills
   * this same final instance, so the binding always holds the list that carries the current data.
   */
  public final ObservableArrayList comments = new ObservableArrayList();


  /**
   * Stays 0 until onCreateView reads it from the arguments, which it does before the first request
   * starts.
   */
  public int boardNo = 0;
  public int parentCommentNo = -1;
  public int targetCommentNo = -1;



  /**
   * Every key is required: a missing key or a value of the wrong type makes the JSONObject getter
   * throw JSONException to the caller. Values are read by name but passed to the BoardCommentVO
   * constructor in its positional order (comment number, gender image, nickname, board number and
   * so on), so a change on either side must keep that order matching.
   */
  public static BoardCommentVO parseComment(JSONObject jsonObject) throws JSONException {
    int boardNo = jsonObject.getInt("boardNo");
    int boardCommentNo = jsonObject.getInt("boardCommentNo");
    String userRandomNickname = jsonObject.getString("boardRandomNickname");
    String userGenderImage = jsonObject.getString("userGenderImage");
    int parentCommentNo = jsonObject.getInt("parentCommentNo");
    String boardCommentImgUrl = jsonObject.getString("boardCommentImgUrl");
    String boardCommentContent = jsonObject.getString("boardCommentContent");
    boolean boardCommentDeleted = jsonObject.getBoolean("boardCommentDeleted");
    String boardCommentSdate = jsonObject.getString("boardCommentSdate");
    boolean myComment = jsonObject.getBoolean("myComment");
    boolean myLike = jsonObject.getBoolean("myLike");

    String boardCommentContentTextColor = jsonObject.getString("boardCommentContentTextColor");
    int boardCommentLikeCnt = jsonObject.getInt("boardCommentLikeCnt");

    return new BoardCommentVO(
      boardCommentNo,
      userGenderImage,
      userRandomNickname,
      boardNo,
      parentCommentNo,
      boardCommentImgUrl,
      boardCommentContent,
      boardCommentDeleted,
      boardCommentSdate,
      myComment,
      boardCommentContentTextColor,
      boardCommentLikeCnt,
      myLike
      );
  }

  /**
   * Rebuilds the list in place: it is cleared first, then each top-level reply becomes one
   * BoardCommentVO whose childCommentList holds its parsed replies. Only one level of nesting is
   * read, because a child's own childCommentList is ignored. Every top-level item must have
   * childCommentList, though it may be an empty array. If a JSONException is thrown midway, the
   * list keeps the items added before it.
   */
  public final void showComments(String listSize, JSONArray replyList) throws JSONException {
    ObservableArrayList comments = this.comments;
    comments.clear();
    for (int i = 0; i < replyList.length(); i++) {
      final JSONObject jsonObject = replyList.getJSONObject(i);

      ObservableArrayList childCommentList = new ObservableArrayList();

      JSONArray jsonArray = jsonObject.getJSONArray("childCommentList");

      for (int j = 0; j < jsonArray.length(); j++) {
        final JSONObject subJsonObject = jsonArray.getJSONObject(j);
        childCommentList.add(parseComment(subJsonObject));
      }

      BoardCommentVO boardCommentVO = parseComment(jsonObject);
      boardCommentVO.childCommentList = childCommentList;

      comments.add(boardCommentVO);
    }

    // The count shown is the listSize string as sent, not replyList.length(). A listSize of "5"
    // with three top-level items shows "5".
    binding.commentCountText.setText(listSize);
  }

  /**
   * Runs task 0 and delivers to callback 0. Unlike refreshComments, it shows no loading indicator.
   */
  public final void loadComments() {
    final BoardActionTask callable = new BoardActionTask(this, 0);

    final Observable observer = new CallableObservable(callable)
      .subscribeOn(Schedulers.io)
      .observeOn(mainThread());

    final CallbackObserver disposable = new CallbackObserver(new BoardActionCallback(this, 0));
    observer.subscribe(disposable);

    listDisposable = disposable;
  }

  public final void clearCommentImage() {
    binding.commentImageLayout.setVisibility(View.GONE);
    binding.commentImageView.setImageBitmap(null);
    binding.commentImageView.setTag(-1);
  }


  /**
   * Shows the loading indicator, then starts task 2, whose result goes to callback 3. Nothing here
   * hides the indicator again, so hiding it is left to the callback path.
   */
  public final void refreshComments() {
    getBoardActivity().showLoading();

    final BoardActionTask callable = new BoardActionTask(this, 2);

    final Observable observer = new CallableObservable(callable)
      .subscribeOn(Schedulers.io)
      .observeOn(mainThread());

    final CallbackObserver disposable = new CallbackObserver(new BoardActionCallback(this, 3));
    observer.subscribe(disposable);

    listDisposable = disposable;
  }

  /**
   * Fills the post views from one post object. A missing key throws JSONException, and a colour
   * string that Color.parseColor cannot read throws IllegalArgumentException, so either failure
   * can leave the screen partly bound.
   */
  public final void bindBoard(JSONObject data) throws JSONException {


    boolean boardViewIsowner = data.getBoolean("boardViewIsowner");

    int boardDelete = data.getInt("boardDelete");

    // The menu is only offered for posts that are not deleted
    if (0 == boardDelete) {
      // Owners get two entries and other users get three. Cancel is last in both arrays, so count
      // - 1 selects it: index 1 for owners, index 2 for others.
      String[] items = boardViewIsowner ?
        new String[]{
          getString(R.string.more_delete), getString(R.string.cancel)
        } : new String[]{
          getString(R.string.more_report), getString(R.string.more_block), getString(R.string.cancel)
        };

      ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, items);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      binding.boardSpinner.setAdapter(adapter);
      // The selection is set without animation and before the listener is attached.
      binding.boardSpinner.setSelection(adapter.getCount() - 1, false);
      binding.boardSpinner.setOnItemSelectedListener(
        new PostMenuSelectListener(2, this));
    }

    binding.tabText.setText(data.getString("boardTabName"));
    binding.bookmarkCountText.setText(data.getString("boardBookmark"));
    binding.titleText.setText(data.getString("boardTitle"));
    // Both the title and the content take their colour from boardContentTextColor.
    binding.titleText.setTextColor(Color.parseColor(data.getString("boardContentTextColor")));

    final GlideRequests requests = ImageLoader.with(binding.genderImage);
    final String userGenderImage = data.getString("userGenderImage");
    final RequestBuilder requestBuilder = requests.asDrawable();
    requestBuilder.load(userGenderImage);
    ((GlideRequestBuilder) requestBuilder).into(binding.genderImage);

    binding.nicknameText.setText(data.getString("boardRandomNickname"));
    binding.hitText.setText(data.getString("boardHit"));
    binding.dateText.setText(data.getString("boardSdate"));
    binding.contentText.setText(data.getString("boardContent"));
    binding.contentText.setTextColor(Color.parseColor(data.getString("boardContentTextColor")));
    binding.likeCountText.setText(data.getString("boardLike"));

    binding.likeButton.setImageResource(data.getBoolean("myLike") ? R.drawable.icon_favorites_on : R.drawable.icon_favorites_off);

    binding.bookmarkImage.setImageResource(data.getBoolean("myBookmark") ? R.drawable.icon_bookmark_on : R.drawable.icon_bookmark_off);



    // Each entry yields one inflated image view whose URL is handed to its binding, so an empty
    // array leaves the layout empty.
    JSONArray imgList = data.getJSONArray("boardImageList");

    // Old image views are removed first, so a post bound again (refresh, a delete) shows its
    // images once.
    binding.addImageLayout.removeAllViews();

    for (int i = 0; i < imgList.length(); i++) {
      final JSONObject jsonObject = imgList.getJSONObject(i);
      ViewGroup addImageLayout = binding.addImageLayout;
      final String url = jsonObject.getString("boardImgUrl");
      LayoutInflater inflater= LayoutInflater.from(getContext());
      ViewBoardViewImgBinding imageUrlBinding = ViewBoardViewImgBinding.inflate(inflater, null, false);
      imageUrlBinding.setImageUrl(url);
      addImageLayout.addView(imageUrlBinding.getRoot());
    }

    // When boardComment is absent or JSON null, the current comments list is kept as it was and
    // not cleared.
    if (!data.isNull("boardComment")) {
      JSONObject boardComment = data.getJSONObject("boardComment");
      showComments(boardComment.getString("listSize"), boardComment.getJSONArray("list"));
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    binding = (FragmentBoardViewBinding)DataBindingUtil.bind(
        inflater.inflate(
        R.layout.fragment_board_view,
        container, false),
      R.layout.fragment_board_view
    );
    binding.setLifecycleOwner(this);
    binding.setVariable(this);
    binding.setComments(comments);

    commentAdapter = new CommentListAdapter();
    binding.commentRecyclerView.setHasFixedSize(true);
    binding.commentRecyclerView.setAdapter(commentAdapter);

    // The arguments must be set. A null bundle throws here, and a missing boardNo reads as 0,
    // Bundle.getInt's default.
    Bundle bundle = this.getArguments();

    boardNo = bundle.getInt("boardNo");
    // boardNo is assigned before this call, which hands this fragment to the task.
    refreshComments();
    return binding.getRoot();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (messageSender != null) messageSender.close("bye", 1000);
    // Requests still pending end with the screen.
    if (listDisposable != null) listDisposable.dispose();
    if (imageUploadDisposable != null) imageUploadDisposable.dispose();
  }
}
