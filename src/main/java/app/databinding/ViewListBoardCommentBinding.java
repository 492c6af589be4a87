package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.board.model.BoardCommentVO;

/**
 * Base for a comment row. comment is the bound BoardCommentVO, and the subclass observes its
 * replies list and feeds it into recyclerView's adapter.
 */
public abstract class ViewListBoardCommentBinding extends ViewDataBinding {

  public final static int DEFAULT_INCLUDE_ID = 0;

  public final ImageView avatarImage;
  public final TextView dateText;
  /**
   * endDivider is the commentEnd view. It has no binding expression and is looked up only by id.
   */
  public final View endDivider;
  public final TextView likeCountText;

  public final ImageView likeButton;

  public final ImageView menuButton;

  public final RecyclerView recyclerView;

  public final ImageView thumbnailImage;

  public final TextView titleText;

  public final TextView writerText;
  public BoardCommentVO comment;

  public ViewListBoardCommentBinding(final Object obj, final View view, final RecyclerView recyclerView, final TextView titleText,
      final ImageView menuButton, final View endDivider, final ImageView avatarImage,
      final ImageView thumbnailImage, final TextView likeCountText, final ImageView likeButton,
      final TextView dateText, final TextView writerText) {
    super(1, view, obj);

    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.menuButton = menuButton;
    this.endDivider = endDivider;
    this.avatarImage = avatarImage;
    this.thumbnailImage = thumbnailImage;
    this.likeCountText = likeCountText;
    this.likeButton = likeButton;
    this.dateText = dateText;
    this.writerText = writerText;
  }
}
