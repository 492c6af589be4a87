/*
 * Shows the user's candy list, bound to candyItems, and fetches it by page. loadCandy shows the
 * board activity's loading view, then requests ApiRequestTask mode 4 on the io scheduler.
 * CallbackDispatcher mode 19 handles the reply on the main thread. onCreateView sets up the
 * binding, adapter and a ScrollListener in mode 3, then loads the current page.
 */
package app.board;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import app.databinding.FragmentMyCandyBindingImpl;
import app.databinding.FragmentMyCandyBinding;
import app.dispatch.CallbackDispatcher;
import app.rx.observers.CallbackObserver;
import app.rx.operators.CallableObservable;
import app.rx.schedulers.Schedulers;
import app.adapter.CandyListAdapter;
import app.widget.ScrollListener;

import yyy.banmalmode.R;

public class MyCandyFragment extends BaseBoardFragment {
    public FragmentMyCandyBinding binding;
    public CallbackObserver loadTask;
    public final ObservableArrayList candyItems = new ObservableArrayList();
    public int page = 1;
    public int pageCount = 1;

    /**
     * showLoading runs before the subscribe, so the loading view is already up while the request
     * is in flight.
     */
    public final void loadCandy(int page) {
        getBoardActivity().showLoading();
        this.loadTask = new CallbackObserver(new CallbackDispatcher(19, this));
        new CallableObservable(new ApiRequestTask(page, 4)).subscribeOn(Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread()).subscribe(this.loadTask);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.binding = (FragmentMyCandyBinding) DataBindingUtil.bind(layoutInflater.inflate(R.layout.fragment_my_candy, viewGroup, false), R.layout.fragment_my_candy);
        this.binding.setViewModel(this);
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setAdapter(new CandyListAdapter());
        FragmentMyCandyBindingImpl candyBinding = (FragmentMyCandyBindingImpl) this.binding;
        // Hooks candyItems to the binding as observable 0, marks the items field dirty and
        // requests a rebind, so list changes reach the RecyclerView.
        candyBinding.updateRegistration(0, this.candyItems);
        candyBinding.items = this.candyItems;
        synchronized (candyBinding) {
            candyBinding.dirtyFlags |= 1L;
        }
        candyBinding.notifyPropertyChanged(8);
        candyBinding.requestRebind();
        this.binding.recyclerView.addOnScrollListener(new ScrollListener(3, this));
        // Runs only after the binding, adapter and scroll listener exist, so the reply handled on
        // the main thread finds them ready; page starts at 1.
        loadCandy(this.page);
        return this.binding.mRoot;
    }
}
