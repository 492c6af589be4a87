/*
 * Shows the user's bookmarked posts as a paged list. onCreateView binds the bookmarks list to the
 * layout, attaches a ScrollListener and loads the current page. loadBookmarks runs an
 * ApiRequestTask on the io scheduler and hands the reply to a CallbackDispatcher on the main
 * thread. page and pageCount both start at 1.
 */
package app.board;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import app.databinding.FragmentBoardBookmarkBinding;
import app.dispatch.CallbackDispatcher;
import app.rx.Observable;
import app.rx.operators.CallableObservable;
import app.rx.observers.CallbackObserver;
import static app.scheduler.AndroidSchedulers.mainThread;
import app.widget.ScrollListener;
import app.rx.schedulers.Schedulers;
import app.adapter.BoardListAdapter;

import yyy.banmalmode.R;

public class BookmarkBoardFragment extends BaseBoardFragment
{

  public final String logTag;

  /**
   * Final and shared with the layout through setItems. Loading page 1 clears it in place.
   */
  public final ObservableArrayList bookmarks;

  public FragmentBoardBookmarkBinding binding;

  public CallbackObserver bookmarkDisposable;

  public int page;

  public int pageCount;

  /**
   * Pages other than 1 keep the current items. Each call replaces bookmarkDisposable, so onDestroy
   * disposes only the latest request.
   */
  public final void loadBookmarks(int page) {
    // The first page starts a fresh list
    if (1 == page) {
      bookmarks.clear();
    }

    final ApiRequestTask callable = new ApiRequestTask(page, 1);

    final Observable observer = new CallableObservable(callable).subscribeOn(Schedulers.io)
      .observeOn(mainThread());

    final CallbackDispatcher callback = new CallbackDispatcher(18, this);

    final CallbackObserver disposable = new CallbackObserver(callback);
    observer.subscribe(disposable);

    bookmarkDisposable = disposable;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    this.binding = (FragmentBoardBookmarkBinding)DataBindingUtil.bind(
      inflater.inflate(
        R.layout.fragment_board_bookmark,
        container, false),
      R.layout.fragment_board_bookmark
    );

    binding.setVariable(this);

    this.binding.recyclerView.setHasFixedSize(true);
    this.binding.recyclerView.setAdapter(new BoardListAdapter());

    this.binding.setItems(bookmarks);

    this.binding.recyclerView.addOnScrollListener(new ScrollListener(2, this));

    // On first creation page is 1, so this load clears the list. If page has advanced, the view is
    // rebuilt from that page without clearing.
    this.loadBookmarks(this.page);

    return this.binding.getRoot();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // A page still loading ends with the screen.
    if (bookmarkDisposable != null) bookmarkDisposable.dispose();
  }


  public BookmarkBoardFragment()
  {
    super();
    this.logTag = "BookmarkBoardFragment =====================";
    this.bookmarks = new ObservableArrayList();
    this.page = 1;
    this.pageCount = 1;
  }

}
