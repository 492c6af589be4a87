package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.board.BoardListFragment;

/**
 * Base for the board screen. boardFragment and stateHolder are assigned from outside and read by
 * FragmentBoardBindingImpl when binding, clicking or refreshing.
 */
public abstract class FragmentBoardBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final LinearLayout contentLayout;
  public final SwipeRefreshLayout swipeRefresh;
  public BoardListFragment boardFragment;
  public ObservableArrayList stateHolder;

  public FragmentBoardBinding(Object obj, View view, RecyclerView recyclerView,
      LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout) {
    super(1, view, obj);
    this.recyclerView = recyclerView;
    this.contentLayout = linearLayout;
    this.swipeRefresh = swipeRefreshLayout;
  }
}
