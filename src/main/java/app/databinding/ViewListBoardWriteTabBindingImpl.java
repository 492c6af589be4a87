/*
 * Fills a section header from the BoardTab in section. The base class's setSection calls
 * invalidateAll, which sets bit 1 and requests a rebind. executeBindings takes a snapshot and
 * clears the flags under the lock. When either low bit is set, it writes the title, the subtitle
 * and the click listener, using nulls when no tab is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import yyy.banmalmode.R;

import adapters.TextBindingAdapters;
import app.board.model.BoardTab;

/**
 * Binds a BoardTab into a section header. The whole root row is the click target.
 */
public final class ViewListBoardWriteTabBindingImpl extends ViewListBoardWriteTabBinding {

  /**
   * Because moreButton is the root layout, a tap anywhere on the header runs the tab's listener.
   */
  public final LinearLayout moreButton;
  /**
   * The -1 start value is replaced with 2 by the constructor's invalidateAll.
   */
  public long dirtyFlags;

  public ViewListBoardWriteTabBindingImpl(View view) {
    // Three slots: 0 is the root LinearLayout used as moreButton, 1 the title and 2 the subtitle.
    this(view, ViewDataBinding.mapBindings(view, 3, null, null));
  }

  private ViewListBoardWriteTabBindingImpl(View view, Object[] views) {
    // The base constructor stores its first view as subtitleText and its second as titleText,
    // which is why slot 2 is passed first.
    super(null, view, (TextView) views[2], (TextView) views[1]);
    this.dirtyFlags = -1;

    this.subtitleText.setTag(null);
    this.titleText.setTag(null);

    LinearLayout linearLayout = (LinearLayout) views[0];
    this.moreButton = linearLayout;
    linearLayout.setTag(null);

    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirty;
    synchronized (this) {
      // Bits raised after this snapshot stay set for the next pass.
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener onClickListener;
    String subtitle;
    String title;
    // setSection reaches this pass only through invalidateAll's bit 1.
    BoardTab boardTab = this.section;
    // A null section writes null to both texts and removes the click listener.
    if ((dirty & 3) != 0 && boardTab != null) {
      // All three values are read from the same tab, so the text and the listener always belong
      // together.
      onClickListener = boardTab.clickListener;
      subtitle = boardTab.boardTabDis;
      title = boardTab.boardTabName;
    } else {
      title = null;
      onClickListener = null;
      subtitle = null;
    }
    if ((dirty & 3) != 0) {
      TextBindingAdapters.setText(this.subtitleText, subtitle);
      TextBindingAdapters.setText(this.titleText, title);
      // A null listener removes any handler the row had for an earlier tab.
      this.moreButton.setOnClickListener(onClickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any pending bit, including the initial -1, counts as a pending binding.
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the initial bind, and it falls inside the mask of 3 tested in executeBindings().
      this.dirtyFlags = 2;
    }
    // The rebind runs later, and bit 1 tells that pass to rewrite both texts and the listener.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so change notifications are always rejected.
    return false;
  }
}
