/*
 * Shows board search results in a list bound to searchItems and fetches them one page at a time.
 * loadSearchResults clears the list on page 1, drops any pending load, and subscribes a fresh
 * observer. The request runs on the io scheduler, and CallbackDispatcher mode 20 gets the reply on
 * the main thread. onCreateView binds the layout, attaches the items and adapter, and adds a
 * ScrollListener in mode 4.
 */
package app.board;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import app.databinding.FragmentBoardSearchBindingImpl;
import app.databinding.FragmentBoardSearchBinding;
import app.dispatch.CallbackDispatcher;
import app.rx.observers.CallbackObserver;
import app.rx.operators.CallableObservable;
import app.rx.schedulers.Schedulers;
import app.ui.BoardRequestTask;
import app.adapter.BoardListAdapter;
import app.widget.ScrollListener;

import yyy.banmalmode.R;

public class BoardSearchFragment extends BaseBoardFragment {
    public FragmentBoardSearchBinding binding;
    public CallbackObserver loadTask;
    public final ObservableArrayList searchItems = new ObservableArrayList();
    public int page = 1;
    public int pageCount = 1;

    /**
     * Page 1 means a new search, so old results are cleared; any other page leaves the current
     * items in place.
     */
    public final void loadSearchResults(int page) {
        if (1 == page) {
            this.searchItems.clear();
        }
        // An earlier search still loading is dropped, so only the newest query's answer fills the list.
        if (null != this.loadTask) this.loadTask.dispose();
        // A new observer is made on each call, because a disposed one cannot be reused for the
        // next request.
        this.loadTask = new CallbackObserver(new CallbackDispatcher(20, this));
        new CallableObservable(new BoardRequestTask(this, page, 1)).subscribeOn(Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(this.loadTask);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.binding = (FragmentBoardSearchBinding) DataBindingUtil.bind(layoutInflater.inflate(R.layout.fragment_board_search, viewGroup, false), R.layout.fragment_board_search);
        this.binding.setViewModel(this);
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setAdapter(new BoardListAdapter());
        FragmentBoardSearchBindingImpl searchBinding = (FragmentBoardSearchBindingImpl) this.binding;
        // Registers searchItems as observable 0 of the binding, sets it as the items field, marks
        // that field dirty and requests a rebind, so later list changes reach the view.
        searchBinding.updateRegistration(0, this.searchItems);
        searchBinding.items = this.searchItems;
        synchronized (searchBinding) {
            searchBinding.dirtyFlags |= 1L;
        }
        searchBinding.notifyPropertyChanged(8);
        searchBinding.requestRebind();
        // onCreateView() starts no load itself, so results appear only once loadSearchResults is called.
        this.binding.recyclerView.addOnScrollListener(new ScrollListener(4, this));
        return this.binding.mRoot;
    }
}
