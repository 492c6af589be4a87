/*
 * Connects the pan board layout to a BanmalPanFragment. The constructor maps seven views and
 * builds an area click listener (id 1), an editor action handler (id 2) and a write click listener
 * (id 3), all routing back into this object. It then calls invalidateAll, so the first
 * executeBindings pass attaches them. Later passes are chosen by dirtyFlags: a new viewModel
 * repoints the shared PanMessageWatcher, and a change in the observed items list pushes it into
 * the PanListAdapter. Every callback reads viewModel when it fires, so nothing happens before
 * setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import app.board.BanmalPanFragment;
import app.callback.BindingClickListener;
import app.adapter.PanListAdapter;
import app.callback.ActionListener;
import callback.EditorActionHandler;
import callback.EditorActionListener;
import textwatch.PanMessageWatcher;
import adapters.TextBindingAdapters;
import yyy.banmalmode.R;

/**
 * Binds the pan board: a button that opens the area spinner, a message field with a watcher and
 * an editor action, a send button, and the pan list.
 */
public final class FragmentBanmalpanBindingImpl extends FragmentBanmalpanBinding implements ActionListener, EditorActionListener {

    public static final SparseIntArray viewsWithIds;

    /**
     * Stays null until a binding pass runs with a non-null viewModel.
     */
    public PanMessageWatcher mPanMessageWatcher;

    /**
     * Bit 0x1 means items content changed, 0x2 means viewModel was set, and 0x4 means a full
     * rebind from invalidateAll().
     */
    public long dirtyFlags;

    public final BindingClickListener areaClickListener;
    public final EditorActionHandler editorActionListener;
    public final BindingClickListener writeClickListener;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.panAreaLayout, 5);
        viewsWithIds.put(R.id.panAreaSpinner, 6);
    }

    public FragmentBanmalpanBindingImpl(View root) {
        // Seven slots: 0 is the root, 1 the list, 2 the button, 3 the edit text, 4 the image
        // button, and 5 and 6 come from viewsWithIds.
        this(root, mapBindings(root, 7, null, viewsWithIds));
    }

    private FragmentBanmalpanBindingImpl(View root, Object[] bindings) {
        super(
                null, root,
                (Button) bindings[2],
                (Spinner) bindings[6],
                (EditText) bindings[3],
                (RecyclerView) bindings[1],
                (ImageButton) bindings[4]);
        // invalidateAll() below overwrites this with 4.
        dirtyFlags = -1;

        ((RelativeLayout) bindings[0]).setTag(null);
        this.areaButton.setTag(null);
        this.panEditText.setTag(null);
        this.panRecyclerView.setTag(null);
        this.writeButton.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);

        this.areaClickListener = new BindingClickListener(this, 1, 1);
        // Ids: 1 opens the spinner, 2 is the editor action, and 3 submits the text.
        this.editorActionListener = new EditorActionHandler(this, 2);
        this.writeClickListener = new BindingClickListener(this, 3, 1);

        invalidateAll();
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId) {
        boolean consumed = false;
        // With a viewModel set, every editor action is consumed, even one that submits nothing.
        // Without one, false is returned so the default handling runs.
        boolean hasViewModel = this.viewModel != null;

        if (hasViewModel) {
            // Only IME_ACTION_DONE can submit. Other actions, such as next or search, are still
            // consumed below when a viewModel is set.
            if (actionId == EditorInfo.IME_ACTION_DONE && !"".equals(textView.getText().toString())) {
                // Blank text never submits, e.g. "done" on an empty field is consumed but does
                // nothing.
                this.viewModel.submitPanText();
            }
            consumed = true;
        }
        return consumed;
    }

    @Override
    public final void onClick(int id) {
        boolean viewModel;
        // Id 2 belongs to the editor action and has no click branch.
        if (id != 1) {
            if (id == 3) {
                viewModel = this.viewModel != null;
                if (viewModel) {
                    this.viewModel.submitPanText();
                }
            }
        }
        else {
            viewModel = this.viewModel != null;
            if (viewModel) {
                // Opens the spinner held by the fragment's binding, not this binding's areaSpinner
                // field.
                this.viewModel.binding.areaSpinner.performClick();
            }
        }
    }

    @Override
    public final void executeBindings() {
        PanMessageWatcher watcher = null;

        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen under the lock, so bits set while this pass runs
            // are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel and items are read once into locals; the rest of the pass uses these copies
        // even if the fields are replaced meanwhile.
        BanmalPanFragment viewModel = this.viewModel;
        ObservableArrayList observableArrayList = items;

        // 0x6 = 0x4 | 0x2: the first pass, or a new viewModel from setVariable().
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // The watcher is created once and reused; only its fragment is repointed, so
                // setTextWatcher receives the same instance on every pass.
                if (this.mPanMessageWatcher == null) {
                    this.mPanMessageWatcher = new PanMessageWatcher(25, null);
                }
                watcher = this.mPanMessageWatcher;
                // If viewModel is null, watcher stays null and null is passed to setTextWatcher
                // below.
                watcher.fragment = viewModel;
            }
        }

        // 0x4 comes only from invalidateAll(), so these listeners are attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.areaButton.setOnClickListener(this.areaClickListener);
            this.panEditText.setOnEditorActionListener(this.editorActionListener);
            this.writeButton.setOnClickListener(this.writeClickListener);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // For example, setVariable alone leaves dirty = 0x2. Then 0x2 & 0x6 = 2 reaches here
            // and installs the watcher, 0x2 & 0x4 = 0 skips the listener block, and 0x2 & 0x5 = 0
            // skips the adapter block.
            TextBindingAdapters.setTextWatcher(this.panEditText, watcher);
        }

        // 0x5 = 0x4 | 0x1: the first pass, or a content change reported for slot 0 through onFieldChange().
        if ((dirtyFlags & 0x5L) != 0) {
            RecyclerView recyclerView = this.panRecyclerView;

            // Any adapter on the list must be a PanListAdapter or the cast throws. A null adapter
            // skips the update.
            PanListAdapter adapter = (PanListAdapter) recyclerView.getAdapter();

            if (adapter != null && observableArrayList != null) {
                // The list instance itself is handed to the adapter; no copy is made here.
                adapter.items = observableArrayList;
                // Redraws the whole list rather than individual rows.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The check runs under the same lock that executeBindings uses to clear the flags.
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
            // Replaces any earlier bits with 0x4.
            dirtyFlags = 0x4;
        }
        // Schedules executeBindings, which runs every block because 0x4 falls inside the 0x6, 0x4
        // and 0x5 masks.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0: {
                // The cast assumes the object registered at slot 0 is an ObservableArrayList.
                return onChangeViewModelItems((ObservableArrayList)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableArrayList object, final int fieldId) {
        // Only fieldId 0 counts. Setting 0x1 makes the next pass refresh the adapter, and
        // returning true lets the binding schedule that pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        viewModel = (BanmalPanFragment) variable;
        synchronized (this) {
            // 0x2 falls inside the 0x6 mask, so the next pass repoints the watcher at the new
            // fragment.
            dirtyFlags |= 0x2L;
        }
        // Notifies property observers with id 3 before asking for a rebind.
        notifyPropertyChanged(3);

        requestRebind();
        return true;
    }
}
