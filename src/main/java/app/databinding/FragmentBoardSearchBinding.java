/*
 * Declares the search screen's list, search field and swipe layout, which
 * FragmentBoardSearchBindingImpl supplies from the mapped views. It also holds the searchFragment
 * and items slots that the subclass's executeBindings and onRefresh read. Neither slot has a
 * setter here, so assigning one does not by itself schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.board.BoardSearchFragment;

/**
 * Base for the board search screen. searchFragment and items are public and assigned from
 * outside, and the subclass supplies the view lookup and the binding.
 */
public abstract class FragmentBoardSearchBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final EditText searchInput;
  public final SwipeRefreshLayout swipeRefresh;
  public BoardSearchFragment searchFragment;
  public ObservableArrayList items;

  public FragmentBoardSearchBinding(Object obj, View view, RecyclerView recyclerView2, EditText editText,
      SwipeRefreshLayout swipeRefreshLayout) {
    // Passes 1, matching the single observed slot 0 handled in the subclass's onFieldChange.
    super(1, view, obj);

    this.recyclerView = recyclerView2;
    this.searchInput = editText;
    this.swipeRefresh = swipeRefreshLayout;
  }
}
