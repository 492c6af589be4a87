/*
 * Declares the board screen's list, tab strip and swipe layout, which FragmentBoardBindingImpl
 * takes from the inflated layout and keeps final. boardFragment and items have no setter here. A
 * newly assigned items list reaches the adapter only on a later pass with bit 0 or bit 2 set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.board.BoardListFragment;

/**
 * Base for the board screen. boardFragment and items are assigned from outside and read by
 * FragmentBoardBindingImpl when binding, clicking or refreshing.
 */
public abstract class FragmentBoardBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final LinearLayout tabLayout;
  public final SwipeRefreshLayout swipeRefresh;
  public BoardListFragment boardFragment;
  public ObservableArrayList items;

  public FragmentBoardBinding(Object bindingComponent, View view, RecyclerView recyclerView,
      LinearLayout tabLayout, SwipeRefreshLayout swipeRefresh) {
    // Passes 1, matching the single observed slot 0 that the subclass's onFieldChange handles.
    super(1, view, bindingComponent);
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.swipeRefresh = swipeRefresh;
  }
}
