/*
 * Maps the board list layout into the base binding's fields and registers itself as the refresh
 * listener. The constructor resolves views by slot, tags the root with this binding, builds a
 * BindingRefreshListener with this binding as callback and calls invalidateAll(), which sets bit
 * 0x2. The first executeBindings sees that bit and attaches the listener to the
 * SwipeRefreshLayout. Later onRefresh calls go to the fragment in mViewModel and do nothing when
 * none is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.board.MyBoardFragment;

import app.callback.BindingRefreshListener;

import app.callback.RefreshListener;
import yyy.banmalmode.R;

/**
 * Binding for the board list screen. It also acts as the swipe-to-refresh listener, so a pull
 * reloads the current tab through the bound fragment.
 */
public final class FragmentMyBoardBindingImpl extends FragmentMyBoardBinding implements RefreshListener {

    /**
     * Built once in the static block and shared by every instance; only the public constructor
     * passes it to mapBindings.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 0x1 marks a newly set fragment and 0x2 a full pass started by invalidateAll(). The initial -1 is
     * replaced by invalidateAll() in the constructor.
     */
    public long dirtyFlags = -1;

    /**
     * Final and created before invalidateAll(), so it already exists when the first pass attaches
     * it.
     */
    public final BindingRefreshListener refreshListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Each number is a slot in the array the constructor reads, and it must match the cast
        // used for that index there. Slots 0 and 1 are the root and the refresh layout.
        sparseIntArray.put(R.id.tabParentLayout, 2);
        sparseIntArray.put(R.id.myBoardTabLayout, 3);
        sparseIntArray.put(R.id.boardRecyclerView, 4);
    }

    public FragmentMyBoardBindingImpl(View view) {
        // Asks for 5 slots, indexes 0 to 4, which is the highest slot used, 4, plus one.
        this(view, ViewDataBinding.mapBindings(view,
                5, null, viewIdMap));
    }

    private FragmentMyBoardBindingImpl(View view, Object[] components) {
        super(null, view, (RecyclerView) components[4], (LinearLayout) components[3], (SwipeRefreshLayout) components[1], (RelativeLayout) components[2]
        );

        ((LinearLayout) components[0]).setTag(null);
        // The root and the refresh layout, slots 0 and 1, are the views whose tags are cleared
        // here.
        this.swipeRefreshLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);

        refreshListener = new BindingRefreshListener(this, 1, 17);

        // Must come after refreshListener is assigned, since the pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        this.mViewModel = (MyBoardFragment) variable;
        synchronized (this) {
            // Only 0x1, which executeBindings does not test, so a new fragment causes a pass that
            // changes nothing; onRefresh reads mViewModel directly instead.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();

        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits that executeBindings() does not act on.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing a pending 0x1, which executeBindings ignores
            // anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The refresh listener is attached only on a full pass, so setting the fragment alone
        // leaves it untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.swipeRefreshLayout.setOnRefreshListener(refreshListener);
        }
    }

    @Override
    public final void onRefresh() {
        // The fragment is read once into a local so the null check and both calls use the same
        // instance.
        MyBoardFragment viewModel = this.mViewModel;
        if (viewModel != null) {
            // Reloads the tab the fragment records as current.
            viewModel.loadTab(viewModel.currentTab);
            // The spinner stops as soon as loadTab returns, not when the new data arrives.
            viewModel.binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

}
