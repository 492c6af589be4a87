/*
 * Connects the board layout to a BoardListFragment. It has a write button that opens
 * BoardWriteFragment for the current tab, a pull-to-refresh that reloads that tab, and a list
 * whose adapter receives the observed items. The constructor maps five views, creates the two
 * listeners and calls invalidateAll, so the first executeBindings pass attaches them and pushes
 * items. Later passes repeat only the adapter update, when onFieldChange sets bit 0. Both
 * callbacks look up boardFragment when they fire.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.board.BoardListFragment;

import yyy.banmalmode.R;

import app.board.BoardWriteFragment;
import app.callback.BindingClickListener;
import app.callback.BindingRefreshListener;
import app.callback.ActionListener;
import app.callback.RefreshListener;
import app.ui.BaseActivity;
import app.adapter.BoardListAdapter;

/**
 * Binding for the board screen. Bit 0 means the observed items changed, bit 1 means
 * boardFragment was set, and bit 2 means the initial bind, which also attaches the listeners.
 */
public final class FragmentBoardBindingImpl extends FragmentBoardBinding implements ActionListener, RefreshListener {

  public static final SparseIntArray viewsWithIds;
  /**
   * Declared only in this class; it is slot 3 of the mapped views and receives writeClickListener.
   */
  public final ImageButton writeButton;

  public final BindingClickListener writeClickListener;
  public final BindingRefreshListener refreshListener;
  public long dirtyFlags;

  static {
      SparseIntArray sparseIntArray = new SparseIntArray();
      viewsWithIds = sparseIntArray;
      // boardTabLayout has no binding expression but still needs slot 4 so it can be passed in as
      // tabLayout.
      sparseIntArray.put(R.id.boardTabLayout, 4);
  }

  public FragmentBoardBindingImpl(View view) {
    // Five slots: 0 is the root RelativeLayout, 1 the swipe layout, 2 the list, 3 the write button
    // and 4 the tab layout.
    this(view, ViewDataBinding.mapBindings(view, 5, null, viewsWithIds));
  }

  private FragmentBoardBindingImpl(View view, Object[] views) {
    super(null, view, (RecyclerView) views[2], (LinearLayout) views[4], (SwipeRefreshLayout) views[1]);
    // invalidateAll() at the end of the constructor overwrites this with 4.
    this.dirtyFlags = -1;

    this.recyclerView.setTag(null);

    ((RelativeLayout) views[0]).setTag(null);
    ImageButton imageButton = (ImageButton) views[3];
    this.writeButton = imageButton;
    imageButton.setTag(null);

    this.swipeRefresh.setTag(null);

    // Stores this binding on the root view under R.id.dataBinding so it can be found again from
    // that view.
    view.setTag(R.id.dataBinding, this);
    // The listeners are created once and attached in executeBindings() only on the initial-bind pass.
    this.writeClickListener = new BindingClickListener(this, 2, 1);
    this.refreshListener = new BindingRefreshListener(this, 1, 17);
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId) {
    // Does nothing until a fragment has been set through p.
    BoardListFragment boardFragment2 = this.boardFragment;
    if (boardFragment2 != null) {
      // The returned activity is used below without a null check.
      BaseActivity baseActivity = boardFragment2.getBoardActivity();
      new BoardWriteFragment();
      int boardTabNo = boardFragment2.boardTabNo;
      BoardWriteFragment fragment = new BoardWriteFragment();
      Bundle bundle = new Bundle();
      // The write screen gets the current tab number under the "boardTabNo" key.
      bundle.putInt("boardTabNo", boardTabNo);
      fragment.setArguments(bundle);
      // Adds the write screen into R.id.fragmentAllLayout under the tag TAG_FRAGMENT_BOARD_WRITE,
      // passing R.anim.anim_fade_out.
      baseActivity.addFragment(fragment, "TAG_FRAGMENT_BOARD_WRITE", R.id.fragmentAllLayout, R.anim.anim_fade_out);
    }
  }

  @Override
  public final void onRefresh() {
    // Reads the field once, so both calls below use the same fragment.
    BoardListFragment boardFragment2 = this.boardFragment;
    if (boardFragment2 != null) {
      // The spinner is cleared as soon as loadBoards returns, without waiting for anything else.
      boardFragment2.loadBoards(boardFragment2.boardTabNo, -1);
      boardFragment2.binding.swipeRefresh.setRefreshing(false);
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
      // The cast throws if another adapter type is attached. A null adapter or null items skips
      // the update.
      BoardListAdapter boardListAdapter = (BoardListAdapter) this.recyclerView.getAdapter();
      if (boardListAdapter != null && items != null) {
        boardListAdapter.items = items;
        // Redraws the whole list rather than individual rows.
        boardListAdapter.notifyDataSetChanged();
      }
    }
    // For example, after setVariable dirty is 2, so 2 & 5 = 0 and 2 & 4 = 0 and the pass changes
    // nothing. After a list change it is 1, so only the adapter block runs.
    if ((dirty & 4) != 0) {
      this.writeButton.setOnClickListener(this.writeClickListener);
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
    // Only local field 0, items, is observed. Field id 0 sets bit 0, and any other id is
    // ignored and returns false.
    if (localFieldId != 0) {
      return false;
    }
    ObservableArrayList items = (ObservableArrayList) object;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(Object variable) {
    this.boardFragment = (BoardListFragment) variable;
    synchronized (this) {
      // executeBindings() never tests bit 1. onClick and onRefresh read boardFragment at call time,
      // so no view update is needed.
      this.dirtyFlags |= 2;
    }
    notifyPropertyChanged(3);
    requestRebind();
    return true;
  }
}
