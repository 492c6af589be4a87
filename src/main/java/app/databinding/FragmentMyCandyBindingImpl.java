/*
 * Binds the candy list screen. The constructor resolves the recycler view, text view and charge
 * button by slot, makes this binding the button's ActionListener and calls invalidateAll().
 * Changes arrive three ways: onFieldChange sets 0x1 when local field 0 reports property 0,
 * setVariable sets 0x2 for a new fragment, and invalidateAll() sets 0x4. executeBindings clears
 * the flags, pushes items into the attached CandyListAdapter on 0x1 or 0x4, and attaches the
 * charge listener on 0x4 only.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.board.MyCandyFragment;
import app.callback.ActionListener;
import app.callback.BindingClickListener;
import app.adapter.CandyListAdapter;
import yyy.banmalmode.R;

/**
 * Binds the candy list. New items are pushed into the adapter that is already attached, and the
 * button listener is set on full passes.
 */
public final class FragmentMyCandyBindingImpl extends FragmentMyCandyBinding implements ActionListener {

    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 0x1 means items changed (observed field 0), 0x2 means the fragment was set, and 0x4 is
     * a full pass from invalidateAll().
     */
    public long dirtyFlags = -1;

    public final Button chargeButton;

    public final BindingClickListener chargeClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slot 3 must stay the text view because the constructor casts components[3] to TextView.
        // Slots 4 to 6 have no binding.
        sparseIntArray.put(R.id.myCandyTextView, 3);
        sparseIntArray.put(R.id.myCandySdateTextView, 4);
        sparseIntArray.put(R.id.myCandyLengthTextView, 5);
        sparseIntArray.put(R.id.myCandyReasonTextView, 6);
    }

    public FragmentMyCandyBindingImpl(View view) {
        // Asks for 7 slots, 0 to 6. Slots 3 to 6 come from viewIdMap, and 0 to 2 are the scroll
        // root, charge button and recycler view, whose tags the constructor clears.
        this(view, ViewDataBinding.mapBindings(view,
                7, null, viewIdMap));
    }

    private FragmentMyCandyBindingImpl(View view, Object[] components) {
        super(null, view, (RecyclerView) components[2], (TextView) components[3]
        );

        this.recyclerView.setTag(null);

        ((NestedScrollView) components[0]).setTag(null);
        this.chargeButton = (Button) components[1];
        this.chargeButton.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // Source id 1 is handed back to onClick.
        this.chargeClickListener = new BindingClickListener(this, 1, 1);

        // Runs after chargeClickListener exists, since the full pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, replacing pending 0x1 and 0x2. 0x4 alone still passes the 0x5 mask, so
            // items are pushed anyway.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only property 0 of local field 0 marks items dirty. Every other change is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // For example, onFieldChange(0, list, 0) sets 0x1 and returns true, while onFieldChange(0,
        // list, 2) returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Throws ClassCastException for anything but a MyCandyFragment.
        this.viewModel = (MyCandyFragment) variable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();

        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ObservableArrayList items;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // items is read once here, so the adapter gets the list held at this point of the pass.
        items = this.items;

        // 0x5 means items changed or a full pass. Setting the fragment alone (0x2) leaves the
        // adapter as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            // The cast requires the attached adapter to be a CandyListAdapter; any other adapter
            // type throws ClassCastException.
            CandyListAdapter adapter = (CandyListAdapter) this.recyclerView.getAdapter();
            // If no adapter is attached yet or items is null, the list stays unchanged until the
            // next items change or full pass.
            if (adapter != null && items != null) {
                // The adapter gets this same list object, not a copy.
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.chargeButton.setOnClickListener(this.chargeClickListener);
        }
    }

    @Override
    public final void onClick(int actionType) {
        MyCandyFragment viewModel = this.viewModel;
        if (viewModel != null) {
            // the click has no handler bound
        }
    }


}
