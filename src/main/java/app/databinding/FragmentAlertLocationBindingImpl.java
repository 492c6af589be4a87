/*
 * Shows two lists of views from a LocationAlertFragment side by side and dismisses the popup on a
 * tap. setVariable() and onFieldChange() set dirty bits, and executeBindings() uses them to decide
 * which list to re-register and which container to refill. invalidateAll() forces everything and
 * also invalidates the included loading binding. The constructor links that child binding to this
 * one, finds the two containers, and ends with invalidateAll(), so the first pass registers both
 * lists, fills both containers and attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.d_2;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.board.LocationAlertFragment;
import app.callback.BindingClickListener;
import app.callback.ActionListener;
import yyy.banmalmode.R;

/**
 * Binds the location popup: two containers filled with views from the fragment's lists, an
 * included loading view, and one dismissing click.
 */
public final class FragmentAlertLocationBindingImpl extends FragmentAlertLocationBinding implements ActionListener {

    public static final d_2 includedLayouts;
    public static final SparseIntArray viewsWithIds;

    /**
     * The left container shows items and the right one shows locationItems. Both are found by slot
     * position, not by id.
     */
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;

    /**
     * Bits: 0x1 means items changed, 0x2 means locationItems changed, 0x4 is the loading view, 0x8
     * is a new viewModel and 0x10 is a full pass.
     */
    public long dirtyFlags;

    /**
     * Carries id 1, the only action, and is attached to popupLayout.
     */
    public final BindingClickListener clickListener;

    static {
        includedLayouts = new d_2(6);
        // The three arrays are parallel: view_loading fills slot 3, which the constructor casts to
        // ViewLoadingBinding.
        includedLayouts.setIncludes(new String[]{"view_loading"}, new int[]{3}, new int[]{R.layout.view_loading});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.popupMainLayout, 4);
        viewsWithIds.put(R.id.selectLocationTextView, 5);
    }

    public FragmentAlertLocationBindingImpl(View root) {
        // Six slots: 0 is the root, 1 and 2 the containers, 3 the loading view, and 4 and 5 come
        // from viewsWithIds.
        this(root, mapBindings(root, 6, includedLayouts, viewsWithIds));
    }

    private FragmentAlertLocationBindingImpl(View root, Object[] bindings) {
        super(
                null, root,
                (ViewLoadingBinding)bindings[3],
                (RelativeLayout)bindings[0],
                (TextView)bindings[5]);
        // invalidateAll() below overwrites this with 16.
        dirtyFlags = -1L;

        ViewDataBinding child = loadingView;
        if (child != null) {
            // Pointing the child back at this binding lets a rebind requested by the loading view
            // go through this one.
            child.mContainingBinding = this;
        }

        this.leftContainer = (LinearLayout)bindings[1];
        this.leftContainer.setTag(null);
        this.rightContainer = (LinearLayout)bindings[2];
        this.rightContainer.setTag(null);

        this.popupLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.clickListener = new BindingClickListener(this, 1, 1);

        invalidateAll();
    }

    @Override
    public final void onClick(int id) {
        // Any click on the popup layout dismisses it, but only once viewModel is set.
        boolean viewModel = this.viewModel != null;
        if (viewModel) {
            this.viewModel.dismissInternal(false, false);
        }
    }

    @Override
    public final void executeBindings() {
        // Each list stays null unless its mask bit is set and viewModel is non-null. In that case
        // the refill step below skips that container.
        ObservableArrayList viewModelItems = null;
        ObservableArrayList viewModelLocationItems = null;

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel is read once, so both lists in this pass come from the same fragment.
        LocationAlertFragment viewModel = this.viewModel;

        // 0x1B is the union of the two masks below: 0x10 from invalidateAll(), 0x8 from setVariable(), and the list bits
        // 0x1 and 0x2 from onFieldChange().
        if ((dirtyFlags & 0x1BL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1: the first pass, a new viewModel, or a change reported for
            // items.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Reached with null when viewModel is null. Slot 0 is the one onFieldChange() routes to
                // onChangeViewModelItems.
                this.updateRegistration(0, viewModelItems);
            }
            // 0x1A = 0x10 | 0x8 | 0x2: the same triggers, but for locationItems.
            if ((dirtyFlags & 0x1AL) != 0) {

                if (viewModel != null) {
                    // read viewModel.locationItems
                    viewModelLocationItems = viewModel.locationItems;
                }
                // Slot 1 matches case 1 in onFieldChange().
                this.updateRegistration(1, viewModelLocationItems);
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // A null list leaves the container as it is. Otherwise its views replace the children.
            // Every element must be a View, and addView throws if that view still has another
            // parent.
            if (viewModelItems != null) {
                this.leftContainer.removeAllViews();

                for (Object item : viewModelItems) {
                    // For example, a list of three views leaves exactly those three children in
                    // the container, in list order.
                    leftContainer.addView((View) item);
                }
            }
        }

        if ((dirtyFlags & 0x1AL) != 0) {
            if (viewModelLocationItems != null) {
                // The right container is refilled in the same way as the left one, with the same
                // rule for null lists and parented views.
                this.rightContainer.removeAllViews();

                for (Object item : viewModelLocationItems) {
                    rightContainer.addView((View) item);
                }
            }
        }

        // 0x10 comes only from invalidateAll(), so the listener is attached once, on the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.popupLayout.setOnClickListener(this.clickListener);
        }

        // Called on every pass, whatever the flags.
        this.loadingView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Also pending when the included loading binding reports pending work.
        if (loadingView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x10.
            dirtyFlags = 16;
        }

        // The child is invalidated too, so the executePendingBindings() call at the end of the
        // next pass redraws it fully.
        this.loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids: 0 is items, 1 is locationItems and 2 is loadingView. Any other id is ignored.
        switch (localFieldId) {
            case 0: {
                // This cast assumes slot 0 was registered with an ObservableArrayList, as
                // executeBindings() does.
                return onChangeViewModelItems((ObservableArrayList)object, fieldId);
            }
            case 1: {
                return onChangeViewModelLocationItems((ObservableArrayList)object, fieldId);
            }
            case 2: {
                return onChangeLoadingView((ViewLoadingBinding)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableArrayList object, final int fieldId) {
        // Only fieldId 0 marks the binding dirty; the same rule applies in the two handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is in mask 0x19 only, so only the left container is refilled.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationItems(ObservableArrayList object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 is in mask 0x1A only, so only the right container is refilled.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(ViewLoadingBinding object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Any other type fails the cast with ClassCastException. With null, the next pass
        // unregisters both lists and leaves both containers as they are.
        viewModel = (LocationAlertFragment) variable;
        synchronized (this) {
            // Bit 0x8 is in both list masks, so a new viewModel makes the next pass re-read both
            // lists.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);

        requestRebind();
        return true;
    }
}
