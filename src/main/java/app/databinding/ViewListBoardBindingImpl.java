/*
 * Fills a board post row from a BoardVO. setVariable stores the model and raises bit 0, and
 * invalidateAll resets the flags to bit 1; both then ask for a rebind. executeBindings takes a
 * snapshot of the flags and clears them under the lock. If either bit was set, it copies the
 * post's texts, gender image, title colour and listeners onto the five child views and the root.
 * Every read and write of dirtyFlags is synchronized on this binding, but viewModel is written
 * outside the lock just before its bit is raised.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.board.BlockClickListener;
import yyy.banmalmode.R;

import adapters.TextBindingAdapters;
import app.board.model.BoardVO;
import app.listener.BoardClickHandler;
import imagebinding.ImageBinder;

/**
 * Binds one BoardVO into a post row. Bit 0 means a view model was set through p, and bit 1 means
 * the initial full bind.
 */
public final class ViewListBoardBindingImpl extends ViewListBoardBinding {

  /**
   * rootLayout is the slot-0 view. It carries no text and only takes the post's click handler.
   */
  public final ConstraintLayout rootLayout;
  /**
   * Starts at -1, with every bit set, but the constructor's invalidateAll replaces it with 2
   * before any pass runs.
   */
  public long dirtyFlags;

  public ViewListBoardBindingImpl(View view) {
    // The layout yields 6 view slots. Slot 0 is the root ConstraintLayout, and slots 1 to 5 are
    // the child views handed to the base class.
    this(view, ViewDataBinding.mapBindings(view, 6, null, null));
  }

  private ViewListBoardBindingImpl(View view, Object[] views) {
    // If a slot holds a view of another type, these casts throw ClassCastException while the row
    // is being built.
    super(null, view, (TextView) views[5], (ImageView) views[1], (TextView) views[4], (TextView) views[3],
        (TextView) views[2]);
    this.dirtyFlags = -1;

    // The layout tags were only needed by mapBindings to find these views, so clearing them leaves
    // each view's tag free for other uses.
    this.boardListInfo3TextView.setTag(null);
    this.boardListGenderImageView.setTag(null);
    this.boardListInfo2TextView.setTag(null);
    this.boardListInfo1TextView.setTag(null);
    this.boardListTitleTextView.setTag(null);

    ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
    this.rootLayout = constraintLayout;
    constraintLayout.setTag(null);

    // Storing the binding under R.id.dataBinding lets it be found again from the root view alone.
    view.setTag(R.id.dataBinding, this);
    // Sets only bit 1, so the first executeBindings() pass writes every view even before a BoardVO is set.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirty;
    synchronized (this) {
      // Any bit raised after this snapshot stays in dirtyFlags and triggers a further pass instead
      // of being lost.
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BoardVO boardVO = this.viewModel;
    // bit 0: view model changed, bit 1: initial binding
    long changed = dirty & 3;
    // commentCnt is the only one of these set to null up front, because the null-post branch below
    // never assigns it.
    String commentCnt = null;
    String boardTitle;
    String subtitle;
    String imageUrl;
    BlockClickListener blockClickListener;
    String boardSdate;
    int statusTextColor;
    BoardClickHandler boardClickHandler;
    // Fields are read only when bit 0 or 1 is set. Otherwise nothing is written below.
    if (changed != 0) {
      String statusColor = null;
      if (boardVO != null) {
        imageUrl = boardVO.userGenderImage;
        boardSdate = boardVO.boardSdate;
        boardClickHandler = boardVO.boardClick;
        statusColor = boardVO.boardContentTextColor;
        commentCnt = boardVO.commentCnt;
        boardTitle = boardVO.boardTitle;
        subtitle = boardVO.boardRandomNickname;
        blockClickListener = boardVO.blockListener;
      } else {
        imageUrl = null;
        boardClickHandler = null;
        boardSdate = null;
        blockClickListener = null;
        boardTitle = null;
        subtitle = null;
      }
      // statusColor must be a colour string Color.parseColor accepts, such as "#RRGGBB". Anything
      // else makes it throw. With no post there is no colour, and no text to colour.
      statusTextColor = statusColor == null ? 0 : Color.parseColor(statusColor);
    } else {
      // With neither bit set these defaults are never read, since the write block below uses the
      // same test.
      boardSdate = null;
      blockClickListener = null;
      boardClickHandler = null;
      boardTitle = null;
      subtitle = null;
      statusTextColor = 0;
      imageUrl = null;
    }
    // Null listeners remove the previous ones, so a reused row keeps no handler from an earlier
    // post.
    if (changed != 0) {
      // For example, a post with commentCnt "3" shows "3" in info3. info2 shows
      // boardRandomNickname, and info1 shows boardSdate.
      TextBindingAdapters.setText(this.boardListInfo3TextView, commentCnt);
      ImageBinder.loadImage(this.boardListGenderImageView, imageUrl);
      this.boardListGenderImageView.setOnLongClickListener(blockClickListener);
      TextBindingAdapters.setText(this.boardListInfo2TextView, subtitle);
      TextBindingAdapters.setText(this.boardListInfo1TextView, boardSdate);
      TextBindingAdapters.setText(this.boardListTitleTextView, boardTitle);
      // With no post the colour is 0, which as an ARGB value is fully transparent.
      this.boardListTitleTextView.setTextColor(statusTextColor);
      this.rootLayout.setOnClickListener(boardClickHandler);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // True while any bit is pending, including the initial -1 if a check runs before the
    // constructor finishes.
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with bit 1 alone. The pass that follows still rewrites
      // everything.
      this.dirtyFlags = 2;
    }
    // The pass runs later through requestRebind, and the bit set above tells it to rewrite every
    // view.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so every change notification is rejected.
    return false;
  }

  @Override
  public final boolean setVariable(Object variable) {
    // The model is stored before bit 0 is raised, so the next executeBindings() pass reads the new value.
    this.viewModel = (BoardVO) variable;
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    // Listeners registered on this binding hear of the variable change before the rebind is
    // requested.
    notifyPropertyChanged(10);
    requestRebind();
    // Anything that is not a BoardVO throws at the cast above, so false is never returned.
    return true;
  }
}
