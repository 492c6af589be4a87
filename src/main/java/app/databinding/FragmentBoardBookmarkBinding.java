/*
 * Declares the bookmark screen's list and swipe layout and the two slots that
 * FragmentBoardBookmarkBindingImpl reads. Unlike the sibling bases, setItems registers the list
 * for change events before storing it and then requests a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.board.BookmarkBoardFragment;

/**
 * Base for the bookmark list screen. postFragment and items are assigned from outside and
 * read by the subclass when binding or refreshing.
 */
public abstract class FragmentBoardBookmarkBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  public BookmarkBoardFragment postFragment;
  public ObservableArrayList items;

  public FragmentBoardBookmarkBinding(Object bindingComponent, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(1, view, bindingComponent);

    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public void setItems(ObservableArrayList items) {
    // Registers items as observed field 0, so later changes to the list reach onFieldChange with
    // localFieldId 0.
    updateRegistration(0, items);
    this.items = items;
    // Sets bit 4, which falls inside the adapter mask 5, so the next pass hands the new list to
    // the adapter.
    invalidateAll();
  }
}
