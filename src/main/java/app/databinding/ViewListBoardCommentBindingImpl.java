/*
 * Fills a comment row from a BoardCommentVO and keeps its nested reply list in step. setVariable
 * raises bit 1, invalidateAll resets to bit 2, and onFieldChange raises bit 0 when the observed
 * replies list reports a change. executeBindings takes a snapshot and clears the flags under the
 * lock, then re-registers the replies list and hands it to the nested CommentListAdapter. It
 * rewrites every row view only when bit 1 or 2 was set. Scratch bits are added to the local copy
 * during the pass and never written back to dirtyFlags.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.board.BlockClickListener;
import app.board.CommentClickListener;
import app.board.DmClickListener;
import yyy.banmalmode.R;

import adapters.TextBindingAdapters;
import app.board.model.BoardCommentVO;
import com.bumptech.glide.RequestBuilder;
import executors.CallbackExecutors;
import app.image.ImageLoader;
import imagebinding.ImageBinder;
import app.adapter.CommentListAdapter;
import app.adapter.ImageTarget;
import util.ExtendedMarginLayoutParams;

/**
 * Binds one BoardCommentVO into a comment row with a nested reply list. Bits 0 to 2 are inputs.
 * Values 8 to 1024 are scratch flags set during executeBindings() that record which branch each boolean took.
 */
public final class ViewListBoardCommentBindingImpl extends ViewListBoardCommentBinding {

  /**
   * Static and shared by every instance. It only tells mapBindings where to put views that have an
   * id but no binding tag.
   */
  public final static SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * contentLayout, replyButton and favoriteIcon are held here rather than in the base class, and
   * each gets its listener or drawable only in the full rewrite block.
   */
  public final RelativeLayout contentLayout;
  public final TextView replyButton;
  public final ImageView favoriteIcon;

  /**
   * The -1 start value is overwritten with 4 by the constructor's invalidateAll.
   */
  public long dirtyFlags = -1L;

  static {
    // commentEnd has no binding expression. Slot 13 lets it be passed in as endDivider.
    viewsWithIds.put(R.id.commentEnd, 13);
  }

  public ViewListBoardCommentBindingImpl(View view) {
    // 14 slots: 0 is the root LinearLayout, 1 to 12 are the bound views and 13 is the divider.
    this(view, ViewDataBinding.mapBindings(view, 14, null, viewsWithIds));
  }

  private ViewListBoardCommentBindingImpl(View view, Object[] views) {
    // Each slot must hold the type named in its cast, or construction throws ClassCastException.
    super(null, view, (RecyclerView) views[12], (TextView) views[2], (ImageView) views[10], (View) views[13],
        (ImageView) views[1], (ImageView) views[11], (TextView) views[8], (ImageView) views[9],
        (TextView) views[4], (TextView) views[5]);
    recyclerView.setTag(null);
    contentText.setTag(null);
    deleteImage.setTag(null);
    genderImage.setTag(null);
    thumbnailImage.setTag(null);
    likeCountText.setTag(null);
    dmImage.setTag(null);
    dateText.setTag(null);
    nicknameText.setTag(null);
    ((LinearLayout) views[0]).setTag(null);
    replyButton = (TextView) views[3];
    replyButton.setTag(null);
    contentLayout = (RelativeLayout) views[6];
    contentLayout.setTag(null);
    favoriteIcon = (ImageView) views[7];
    favoriteIcon.setTag(null);
    // Storing the binding under R.id.dataBinding lets it be found again from the root view.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long currentFlags;
    synchronized (this) {
      // Bits raised after this snapshot, such as a reply change during the pass, stay set and
      // cause another pass.
      currentFlags = dirtyFlags;
      dirtyFlags = 0L;
    }
    // comment is read once, so a setVariable during the pass only takes effect in the next one.
    BoardCommentVO vo = comment;
    int parentNo;
    boolean deleted;
    String content;
    DmClickListener dmClickListener;
    BlockClickListener blockClickListener;
    String genderImageUrl;
    CommentClickListener likeClickListener;
    String nickname;
    boolean owner;
    String likeCountValue;
    int contentTextColor;
    ObservableArrayList replies;
    CommentClickListener replyClickListener;
    Drawable likeDrawable;
    CommentClickListener deleteClickListener;
    int dmVisibility;
    String date;
    String targetImageUrl;
    // bit 0: replies list, bit 1: comment variable, bit 2: initial binding
    if ((currentFlags & 7L) != 0L) {
      // Bits 1 or 2 mean the comment was set or this is the initial bind, so every field is read
      // again. Bit 0 alone refreshes only the reply list.
      long commentChanged = currentFlags & 6L;
      if (commentChanged != 0L) {
        boolean favorite;
        int likeCount;
        String contentColor;
        // Every listener and text comes from the same vo, so a reused row never mixes fields from
        // two comments.
        if (vo != null) {
          parentNo = vo.parentCommentNo;
          deleted = vo.boardCommentDeleted;
          replyClickListener = vo.reCommentClickListener;
          content = vo.boardCommentContent;
          dmClickListener = vo.dmClickListener;
          nickname = vo.boardRandomNickname;
          blockClickListener = vo.blockListener;
          genderImageUrl = vo.userGenderImage;
          date = vo.boardCommentSdate;
          likeClickListener = vo.likeClickListener;
          favorite = vo.myLike;
          deleteClickListener = vo.deleteClickListener;
          likeCount = vo.boardCommentLikeCnt;
          owner = vo.myComment;
          targetImageUrl = vo.boardCommentImgUrl;
          contentColor = vo.boardCommentContentTextColor;
        } else {
          // A null vo leaves every listener null, so the setters below remove any handler left
          // from a previous comment.
          contentColor = null;
          blockClickListener = null;
          replyClickListener = null;
          content = null;
          parentNo = 0;
          likeClickListener = null;
          favorite = false;
          genderImageUrl = null;
          date = null;
          dmClickListener = null;
          deleted = false;
          nickname = null;
          deleteClickListener = null;
          likeCount = 0;
          owner = false;
          targetImageUrl = null;
        }
        // deleted records 0x100 or 0x80. Only 0x80 is read later, for the delete image's visibility
        // and the owner choice.
        if (commentChanged != 0L) {
          if (deleted) {
            currentFlags |= 0x100L;
          } else {
            currentFlags |= 0x80L;
          }
        }
        // None of these bits is written back to dirtyFlags, so they last only for this pass.
        if ((currentFlags & 6L) != 0L) {
          currentFlags |= favorite ? 64L : 32L;
        }
        if ((currentFlags & 6L) != 0L) {
          currentFlags |= owner ? 16L : 8L;
        }
        // 0x80 is set only for a comment that is not deleted, so 1024 or 512 records ownership
        // only in that case.
        if ((currentFlags & 0x80L) != 0L) {
          currentFlags |= owner ? 1024L : 512L;
        }
        // The icon follows favorite. With a null vo it is the off icon.
        likeDrawable = AppCompatResources.getDrawable(favoriteIcon.getContext(),
            favorite ? R.drawable.icon_favorites_on : R.drawable.icon_favorites_off);
        // For example, likeCount 12 becomes "12", and a null vo gives "0".
        likeCountValue = String.valueOf(likeCount);
        // Owners do not get the DM image: 8 is View.GONE and 0 is View.VISIBLE.
        dmVisibility = owner ? 8 : 0;
        // contentColor must be a colour string Color.parseColor accepts. Anything else makes it
        // throw.
        contentTextColor = Color.parseColor(contentColor);
      } else {
        // Bit 0 alone reaches this branch. These values stay unused because the write block below
        // needs bit 1 or 2.
        contentTextColor = 0;
        blockClickListener = null;
        replyClickListener = null;
        content = null;
        likeDrawable = null;
        parentNo = 0;
        likeClickListener = null;
        likeCountValue = null;
        genderImageUrl = null;
        date = null;
        dmClickListener = null;
        deleted = false;
        nickname = null;
        deleteClickListener = null;
        dmVisibility = 0;
        owner = false;
        targetImageUrl = null;
      }
      // Reading replies on every pass that has bit 0, 1 or 2 keeps the registration below pointed
      // at the current comment's list.
      if (vo != null) {
        replies = vo.childCommentList;
      } else {
        replies = null;
      }
      // Reached for any of bits 0 to 2, including a change to the replies alone. replies is null
      // when vo is null.
      updateRegistration(0, replies);
    } else {
      // With no input bits set, nothing below is written and no list is registered.
      replies = null;
      contentTextColor = 0;
      blockClickListener = null;
      deleteClickListener = null;
      content = null;
      dmVisibility = 0;
      parentNo = 0;
      likeClickListener = null;
      likeCountValue = null;
      genderImageUrl = null;
      targetImageUrl = null;
      dmClickListener = null;
      deleted = false;
      likeDrawable = null;
      replyClickListener = null;
      nickname = null;
      date = null;
      owner = false;
    }

    // If the comment is deleted the delete image is GONE (8). Otherwise it is VISIBLE (0) for the
    // owner and GONE for anyone else. Without a comment change the value goes unused.
    long itemChanged = currentFlags & 6L;
    // For example, with flags 4, deleted false and owner true, 0x80 was added above, so the inner
    // test passes and the result is 0, which means visible.
    int deleteVisibility = itemChanged != 0L
        ? deleted ? 8 : (currentFlags & 0x80L) != 0L ? owner ? 0 : 8 : 0
        : 0;

    // The reply list is pushed into the nested adapter. This is skipped while no adapter is
    // attached or the comment has no replies.
    if ((currentFlags & 7L) != 0L) {
      // An adapter of any other type makes this cast throw ClassCastException.
      CommentListAdapter commentListAdapter = (CommentListAdapter) recyclerView.getAdapter();
      if (commentListAdapter != null && replies != null) {
        // The adapter receives the comment's own list object, not a copy, so it sees the same
        // elements the comment holds.
        commentListAdapter.items = replies;
        // Every nested row is redrawn, because no finer change information is passed on.
        commentListAdapter.notifyDataSetChanged();
      }
    }

    // A change to the replies alone leaves every view below untouched.
    if (itemChanged != 0L) {
      // Text and colour are written together, so the colour parsed for this comment always goes
      // with its text.
      TextBindingAdapters.setText(contentText, content);
      contentText.setTextColor(contentTextColor);

      // A null listener removes the earlier one, and the visibility set next decides whether the
      // image can be tapped at all.
      deleteImage.setOnClickListener(deleteClickListener);
      deleteImage.setVisibility(deleteVisibility);

      // The gender image and its size are both set on every full pass, so a reused row always gets
      // the size that matches its parentNo.
      ImageBinder.loadImage(genderImage, genderImageUrl);
      View genderView = genderImage;
      // The gender image's layout params must be ExtendedMarginLayoutParams, or this cast throws
      // ClassCastException.
      ViewGroup.MarginLayoutParams layoutParams = (ExtendedMarginLayoutParams) genderView.getLayoutParams();
      Resources resources;
      int marginStartRes;
      // parentNo -1 selects the tirty size, a five top margin and a fifty start margin. Any other
      // value, including 0 from a null vo, selects twenty, thirty and fourty.
      if (-1 == parentNo) {
        // getDimensionPixelSize converts each dimension into whole pixels for the current display
        // density.
        layoutParams.width = genderView.getContext().getResources().getDimensionPixelSize(R.dimen.tirty);
        layoutParams.height = genderView.getContext().getResources().getDimensionPixelSize(R.dimen.tirty);
        layoutParams.setMargins(0, genderView.getContext().getResources().getDimensionPixelSize(R.dimen.five), 0, 0);
        resources = genderView.getContext().getResources();
        marginStartRes = R.dimen.fifty;
      } else {
        layoutParams.width = genderView.getContext().getResources().getDimensionPixelSize(R.dimen.twenty);
        layoutParams.height = genderView.getContext().getResources().getDimensionPixelSize(R.dimen.twenty);
        layoutParams.setMargins(0, genderView.getContext().getResources().getDimensionPixelSize(R.dimen.thirty), 0, 0);
        resources = genderView.getContext().getResources();
        marginStartRes = R.dimen.fourty;
      }
      // The start margin is set after setMargins, so the value from marginStartRes is the one that
      // counts.
      layoutParams.setMarginStart(resources.getDimensionPixelSize(marginStartRes));
      // Setting the params back makes the view request a new layout with the new size and margins.
      genderView.setLayoutParams(layoutParams);
      // A long press on the gender image, not a tap, runs the block listener.
      genderImage.setOnLongClickListener(blockClickListener);

      // thumbnailImage is held in a local so the load request and the target below refer to the
      // same view.
      ImageView activeImageView = thumbnailImage;
      // A null URL or the literal "-1" clears the thumbnail, so a reused row does not keep an
      // earlier comment's picture.
      if (targetImageUrl != null && !"-1".equals(targetImageUrl)) {
        RequestBuilder request = ImageLoader.with(activeImageView).asBitmap();
        request.model = targetImageUrl;
        request.isModelSet = true;
        request.into(new ImageTarget(activeImageView, 1), request, CallbackExecutors.callbackExecutor);
      } else {
        // Clearing the bitmap happens at once, while a non-empty URL is loaded into the view
        // asynchronously through ImageTarget.
        activeImageView.setImageBitmap(null);
      }

      // likeCountValue is the string form built above, for example "0" for a null comment.
      TextBindingAdapters.setText(likeCountText, likeCountValue);
      // The like count and the content area share likeClickListener.
      likeCountText.setOnClickListener(likeClickListener);
      // Visibility is set before the listener, and for an owner the image is GONE, so its listener
      // cannot fire.
      dmImage.setVisibility(dmVisibility);
      dmImage.setOnClickListener(dmClickListener);

      TextBindingAdapters.setText(dateText, date);
      TextBindingAdapters.setText(nicknameText, nickname);

      // A null replyClickListener removes the reply handler, in the same way as the other
      // listeners.
      replyButton.setOnClickListener(replyClickListener);
      contentLayout.setOnClickListener(likeClickListener);
      // likeDrawable is null only when bits 1 and 2 were clear, and then this block does not run.
      favoriteIcon.setImageDrawable(likeDrawable);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any pending bit counts, including bit 0 for replies alone.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with bit 2 alone. The full pass covers whatever was dropped.
      dirtyFlags = 4;
    }
    // The pass runs later through requestRebind, not inside this call.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field 0, the replies list, is observed. Field id 0 sets bit 0, so executeBindings() refreshes
    // the reply adapter without reading the comment again.
    if (localFieldId != 0) {
      // Any field other than 0 is not observed here, so the framework is told that nothing needs a
      // rebind.
      return false;
    }
    ObservableArrayList subComments = (ObservableArrayList) object;
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1;
        changed = true;
      }
    }
    // This is false when the list reports a field id other than 0, and then no bit is raised.
    return changed;
  }

  @Override
  public final boolean setVariable(Object variable) {
    // Bit 1 makes the next executeBindings() pass read every comment field again.
    comment = (BoardCommentVO) variable;
    synchronized (this) {
      dirtyFlags |= 2;
    }
    // Listeners registered on this binding hear of the new comment before the rebind is requested.
    notifyPropertyChanged(10);
    requestRebind();
    // A non-BoardCommentVO throws at the cast, so false is never returned.
    return true;
  }
}
