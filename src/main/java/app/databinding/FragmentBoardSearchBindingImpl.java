/*
 * Connects the search layout to a BoardSearchFragment. The constructor maps four views, creates a
 * refresh listener and calls invalidateAll. The first executeBindings pass then installs a
 * TaggedHolder on the search field as its text watcher, pushes items into the BoardListAdapter and
 * attaches the refresh listener. Later passes are selected by dirtyFlags: setVariable sets 2,
 * which repoints the holder at the new fragment, and a change in the observed list sets 1, which
 * redoes the adapter update.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BoardListAdapter;
import adapters.TextBindingAdapters;
import app.board.BoardSearchFragment;
import app.callback.BindingRefreshListener;
import app.core.TaggedHolder;
import app.callback.RefreshListener;

import yyy.banmalmode.R;

/**
 * Dirty bits: 1 means the bound state changed, 2 means the search fragment was set, 4 means a full
 * rebind. Starting at -1 sets every bit, so the first pass applies everything.
 */
public final class FragmentBoardSearchBindingImpl extends FragmentBoardSearchBinding implements RefreshListener {
    /**
     * Stays null until a pass runs with a fragment bound. After that, the same holder is handed to
     * setTextWatcher on every pass that reaches it.
     */
    public TaggedHolder searchWatcher;
    /**
     * invalidateAll() in the constructor replaces this -1 with 4 before any pass runs.
     */
    public long dirtyFlags = -1;
    public final BindingRefreshListener refreshListener;

    public FragmentBoardSearchBindingImpl(View view) {
        // Four slots: 0 is the root LinearLayout, 1 the search field, 2 the swipe layout and 3 the
        // list.
        this(view, ViewDataBinding.mapBindings(view, 4, null, null));
    }

    // Receives the views mapped once from the layout.
    private FragmentBoardSearchBindingImpl(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[3], (EditText) bindings[1], (SwipeRefreshLayout) bindings[2]);
        this.recyclerView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.searchInput.setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        view.setTag(R.id.dataBinding, this);
        // Attached to the refresh layout in executeBindings(), only on a full rebind.
        this.refreshListener = new BindingRefreshListener(this, 1, 17);
        invalidateAll();
    }

    @Override
    public final void onRefresh() {
        // Does nothing while no fragment is bound. Otherwise it calls loadSearchResults(1) and
        // then stops the refresh indicator without waiting for that call's result.
        BoardSearchFragment boardSearchFragment = this.searchFragment;
        if (boardSearchFragment != null) {
            boardSearchFragment.loadSearchResults(1);
            boardSearchFragment.binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        TaggedHolder taggedHolder;
        TaggedHolder watcher;
        // The snapshot and the clear happen under the lock, so bits set while this pass runs are
        // kept for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BoardSearchFragment boardSearchFragment = this.searchFragment;
        ObservableArrayList searchItems = this.items;
        // The text listener depends on the fragment (bit 2) or a full rebind (bit 4).
        long fragmentDirty = 6 & dirty;
        // For example, after setVariable alone dirty is 2, so fragmentDirty = 6 & 2 = 2 and, with
        // a fragment set, the holder is repointed. dirty & 5 = 0 and dirty & 4 = 0 then skip the
        // adapter and listener blocks.
        if (!(fragmentDirty == 0 || boardSearchFragment == null)) {
            TaggedHolder existing = this.searchWatcher;
            // The holder is created once and then reused; only its value is replaced.
            if (existing == null) {
                taggedHolder = new TaggedHolder(21);
                this.searchWatcher = taggedHolder;
            } else {
                taggedHolder = existing;
            }
            taggedHolder.target = boardSearchFragment;
            watcher = taggedHolder;
        } else {
            // With no fragment bound, null is passed below, which clears the listener.
            watcher = null;
        }
        // The adapter items follow the bound state (bit 1) or a full rebind. This is skipped until
        // both the adapter and the state exist.
        if ((dirty & 5) != 0) {
            // The cast throws if another adapter type is attached.
            BoardListAdapter boardListAdapter = (BoardListAdapter) this.recyclerView.getAdapter();
            if (!(boardListAdapter == null || searchItems == null)) {
                boardListAdapter.items = searchItems;
                // Redraws the whole list rather than individual rows.
                boardListAdapter.notifyDataSetChanged();
            }
        }
        if (fragmentDirty != 0) {
            // Guarded by the same fragmentDirty test as the holder block, so a pass driven only by
            // a list change leaves the current watcher in place.
            TextBindingAdapters.setTextWatcher(this.searchInput, watcher);
        }
        // This runs only on a full rebind.
        if ((dirty & 4) != 0) {
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while some change is still waiting to be applied.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 4 alone covers every binding.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed field 0 is handled, and only change id 0 marks it dirty; every other case
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
        ObservableArrayList state = (ObservableArrayList) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Throws ClassCastException for anything but a BoardSearchFragment.
        this.searchFragment = (BoardSearchFragment) variable;
        synchronized (this) {
            // 2 falls inside the 6 mask, so the next pass replaces the holder's target with this
            // fragment.
            this.dirtyFlags |= 2;
        }
        // Notifies property observers with id 3 before asking for a rebind.
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }
}
