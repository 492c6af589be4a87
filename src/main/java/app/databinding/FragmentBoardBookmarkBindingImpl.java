/*
 * Connects the bookmark layout to a BookmarkBoardFragment, whose pull-to-refresh calls
 * loadBookmarks(1). The constructor maps three views, creates the refresh listener and calls
 * invalidateAll. The first executeBindings pass attaches that listener and pushes items into the
 * BoardListAdapter. Later passes redo the adapter update only when the registered list reports a
 * change.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import yyy.banmalmode.R;

import app.board.BookmarkBoardFragment;
import app.callback.BindingRefreshListener;
import app.callback.RefreshListener;
import app.adapter.BoardListAdapter;

/**
 * Binding for the bookmark list. Bit 0 means items changed, bit 1 means postFragment was set
 * (executeBindings() does not test it), and bit 2 means the initial bind.
 */
public final class FragmentBoardBookmarkBindingImpl extends FragmentBoardBookmarkBinding implements RefreshListener {

  public final BindingRefreshListener refreshListener;
  public long dirtyFlags;

  public FragmentBoardBookmarkBindingImpl(View view) {
    // Three slots: 0 is the root LinearLayout, 1 the swipe layout and 2 the list.
    this(view, ViewDataBinding.mapBindings(view, 3, null, null));
  }

  private FragmentBoardBookmarkBindingImpl(View view, Object[] views) {
    super(null, view, (RecyclerView) views[2], (SwipeRefreshLayout) views[1]);
    // invalidateAll() at the end of the constructor overwrites this with 4.
    this.dirtyFlags = -1;

    this.recyclerView.setTag(null);

    ((LinearLayout) views[0]).setTag(null);

    this.swipeRefresh.setTag(null);

    // Stores this binding on the root view under R.id.dataBinding so it can be found again from
    // that view.
    view.setTag(R.id.dataBinding, this);
    // Created once and attached to swipeRefresh only on the initial-bind pass.
    this.refreshListener = new BindingRefreshListener(this, 1, 17);
    invalidateAll();
  }

  @Override
  public final void onRefresh() {
    BookmarkBoardFragment bookmarkBoardFragment = this.postFragment;
    if (bookmarkBoardFragment != null) {
      // Does nothing until postFragment is set. The spinner stops as soon as loadBookmarks
      // returns.
      bookmarkBoardFragment.loadBookmarks(1);
      bookmarkBoardFragment.binding.swipeRefresh.setRefreshing(false);
    }
  }

  @Override
  public final void executeBindings() {
    long dirty;
    synchronized (this) {
      // The snapshot and the clear happen under the lock, so a bit set during this pass is kept
      // for the next one.
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableArrayList items = this.items;
    // bit 0: list changed, bit 2: initial binding
    if ((dirty & 5) != 0) {
      // The cast throws if another adapter type is attached.
      BoardListAdapter boardListAdapter2 = (BoardListAdapter) this.recyclerView.getAdapter();
      // Skipped while no adapter is attached or items is null.
      if (boardListAdapter2 != null && items != null) {
        boardListAdapter2.items = items;
        // Redraws the whole list rather than individual rows.
        boardListAdapter2.notifyDataSetChanged();
      }
    }
    // For example, setItems leaves dirty = 4, so both blocks run and the refresh listener is set
    // again. A list change leaves 1, so only the adapter block runs.
    if ((dirty & 4) != 0) {
      this.swipeRefresh.setOnRefreshListener(this.refreshListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because bit 4 alone already selects both blocks.
      this.dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    ObservableArrayList items = (ObservableArrayList) object;
    // localFieldId is already known to be 0 here, so this is the same fieldId == 0 test the other
    // list bindings use.
    if (fieldId == localFieldId) {
      synchronized (this) {
        this.dirtyFlags |= 1;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(Object variable) {
    this.postFragment = (BookmarkBoardFragment) variable;
    synchronized (this) {
      // onRefresh reads postFragment when it fires, so a new value needs no view update.
      this.dirtyFlags |= 2;
    }
    notifyPropertyChanged(3);
    requestRebind();
    return true;
  }
}
