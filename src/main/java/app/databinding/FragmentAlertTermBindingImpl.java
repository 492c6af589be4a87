/*
 * Wires the terms popup's click handling. The constructor maps four views, builds two click
 * listeners that route back into onClick with ids 1 and 2, and calls invalidateAll so the first
 * executeBindings pass attaches them. setVariable only stores the TermFragment. onClick looks it
 * up on every click and calls dismissInternal(false, false), so a click before it is set does
 * nothing. dirtyFlags is read and written only under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;

import app.board.TermFragment;
import app.callback.BindingClickListener;
import app.callback.ActionListener;
import yyy.banmalmode.R;

/**
 * Binds the PDF popup. Clicks on both the root layout and the image view dismiss it.
 */
public final class FragmentAlertTermBindingImpl extends FragmentAlertTermBinding implements ActionListener {

    /**
     * Maps layout ids to binding slots for views that have no binding expression, so mapBindings
     * can still hand them to the base constructor.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Bit 0x1 means a viewModel was set and bit 0x2 means a full rebind; any nonzero value makes
     * hasPendingBindings report true.
     */
    public long dirtyFlags;

    public final BindingClickListener rootClickListener;
    public final BindingClickListener closeClickListener;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.popupMainLayout, 2);
        viewsWithIds.put(R.id.pdfView, 3);
    }

    public FragmentAlertTermBindingImpl(View root) {
        // Four slots: 0 is the root, 1 the image view, and 2 and 3 come from viewsWithIds.
        this(root, mapBindings(root, 4, null, viewsWithIds));
    }

    private FragmentAlertTermBindingImpl(View root, Object[] bindings) {
        super(
                null, root,
                (ImageView) bindings[1],
                (PDFView) bindings[3],
                (RelativeLayout) bindings[0]);
        // invalidateAll() below overwrites this with 2.
        dirtyFlags = -1;

        // Only the two views that get listeners have their tag cleared here; pdfView in slot 3 is
        // left as mapped.
        this.closeImage.setTag(null);
        this.rootLayout.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);

        // Ids 1 and 2 match onClick, where both branches do the same thing.
        this.rootClickListener = new BindingClickListener(this, 1, 1);
        this.closeClickListener = new BindingClickListener(this, 2, 1);

        invalidateAll();
    }

    @Override
    public final void onClick(int id) {
        boolean hasViewModel;
        if (id != 1) {
            if (id == 2) {
                hasViewModel = this.viewModel != null;
                if(hasViewModel) {
                    this.viewModel.dismissInternal(false, false);
                }
            }
        }
        else {
            hasViewModel = this.viewModel != null;
            if(hasViewModel) {
                this.viewModel.dismissInternal(false, false);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen under the lock, so a flag that setVariable sets
            // while this pass runs is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x2 comes only from invalidateAll(), so the listeners are attached once. The 0x1 set by setVariable() changes
        // no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeImage.setOnClickListener(this.closeClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Schedules executeBindings; with 0x2 set, that pass attaches both click listeners.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        viewModel = (TermFragment) variable;
        // onClick reads viewModel at click time, so a new value needs no rebinding.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);

        requestRebind();
        return true;
    }
}
