/*
 * Holds the ten child views of a comment row and the bound BoardCommentVO so that a subclass can
 * fill them. The constructor only stores the views it is given and reads nothing from comment. The
 * 1 passed to super matches the single observed slot, field 0, which the subclass registers for
 * the reply list.
 */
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

  public final ImageView genderImage;
  public final TextView dateText;
  /**
   * endDivider is the commentEnd view. It has no binding expression and is looked up only by id.
   */
  public final View endDivider;
  public final TextView likeCountText;

  public final ImageView dmImage;

  public final ImageView deleteImage;

  public final RecyclerView recyclerView;

  public final ImageView thumbnailImage;

  public final TextView contentText;

  public final TextView nicknameText;
  /**
   * Written by the subclass's setVariable without the lock and read once at the start of each
   * binding pass.
   */
  public BoardCommentVO comment;

  public ViewListBoardCommentBinding(final Object obj, final View view, final RecyclerView recyclerView, final TextView contentText,
      final ImageView deleteImage, final View endDivider, final ImageView genderImage,
      final ImageView thumbnailImage, final TextView likeCountText, final ImageView dmImage,
      final TextView dateText, final TextView nicknameText) {
    // The parameter order differs from the field order, so a subclass must pass the views in
    // exactly this sequence.
    super(1, view, obj);

    this.recyclerView = recyclerView;
    this.contentText = contentText;
    this.deleteImage = deleteImage;
    this.endDivider = endDivider;
    this.genderImage = genderImage;
    this.thumbnailImage = thumbnailImage;
    this.likeCountText = likeCountText;
    this.dmImage = dmImage;
    this.dateText = dateText;
    this.nicknameText = nicknameText;
  }
}
