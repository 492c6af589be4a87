package app.databinding;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.board.BookmarkBoardFragment;

/**
 * Base for the bookmark list screen. postFragment and boundState are assigned from outside and
 * read by the subclass when binding or refreshing.
 */
public abstract class FragmentBoardBookmarkBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  public BookmarkBoardFragment postFragment;
  public ObservableArrayList boundState;

  public FragmentBoardBookmarkBinding(Object obj, View view, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
    super(1, view, obj);

    this.recyclerView = recyclerView2;
    this.swipeRefresh = swipeRefreshLayout;
  }

  public void setObservable(ObservableArrayList boundState) {
    updateRegistration(0, boundState);
    this.boundState = boundState;
    invalidateAll();
  }
}
