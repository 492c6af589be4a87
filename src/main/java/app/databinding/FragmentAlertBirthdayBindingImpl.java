/*
 * Connects the birthday popup's views to an AlertBirthdayDialog and turns the picker's date into
 * text for the join form. The constructor maps six slots, builds one click listener per action id
 * and calls invalidateAll(). The first executeBindings() pass then attaches the listeners, and
 * setVariable() supplies the dialog later. On the positive click, onClick() reads year, month and
 * day from the dialog's own binding, formats them with CommonUtils.formatBirthday and writes the
 * result into the JoinFragment's birthday field. Every read or write of dirtyFlags is done under
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import app.board.AlertBirthdayDialog;
import app.board.JoinFragment;
import app.callback.BindingClickListener;
import app.ui.BaseActivity;
import app.callback.ActionListener;
import app.common.CommonUtils;
import yyy.banmalmode.R;

/**
 * Binds the join-flow birthday popup. All three click targets arrive in onClick as ids 1 to 3.
 */
public final class FragmentAlertBirthdayBindingImpl extends FragmentAlertBirthdayBinding implements ActionListener {

    /**
     * Shared by every instance and used only through mapBindings() in the constructor.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Bit 0x1 marks a new viewModel and bit 0x2 marks a full pass, the only one that attaches
     * listeners.
     */
    public long dirtyFlags;

    /**
     * Carries id 1 and is attached to rootLayout.
     */
    public final BindingClickListener layoutClickListener;
    /**
     * Carries id 3 and is attached to positiveButton.
     */
    public final BindingClickListener positiveClickListener;
    /**
     * Carries id 2 and is attached to negativeButton.
     */
    public final BindingClickListener negativeClickListener;

    static {
        viewsWithIds = new SparseIntArray();
        // Ids 3 to 5 come from this map. Slots 0 to 2 are the root layout, the negative button and
        // the positive button, as the constructor's casts show.
        viewsWithIds.put(R.id.popupMainLayout, 3);
        viewsWithIds.put(R.id.joinBirthdayDatePicker, 4);
        viewsWithIds.put(R.id.bottomLayout, 5);
    }

    public FragmentAlertBirthdayBindingImpl(View root) {
        // The slot count 6 must exceed the highest index used here, which is 5.
        this(root, mapBindings(root, 6, null, viewsWithIds));
    }

    private FragmentAlertBirthdayBindingImpl(View root, Object[] bindings) {
        super(
                null, root,
                (Button) bindings[2],
                (Button) bindings[1],
                (DatePicker) bindings[4],
                (RelativeLayout) bindings[0]);
        // invalidateAll() at the end of the constructor overwrites this with 2.
        dirtyFlags = -1L;

        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.rootLayout.setTag(null);

        // Lets code that holds only the root view get back to this binding.
        root.setTag(R.id.dataBinding, this);

        // The ids 1, 2 and 3 match the branches in onClick: 3 writes the chosen date, while 1
        // and 2 only call O(false, false).
        this.layoutClickListener = new BindingClickListener(this, 1, 1);
        this.positiveClickListener = new BindingClickListener(this, 3, 1);
        this.negativeClickListener = new BindingClickListener(this, 2, 1);

        invalidateAll();
    }

    /**
     * Every branch does nothing while viewModel is null, so clicks before setVariable() has run are ignored.
     */
    @Override
    public final void onClick(int id) {
        boolean viewModel;
        // The checks are nested: ids 1 and 2 fall to the else branches below, id 3 formats the
        // date, and any other id does nothing.
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    viewModel = this.viewModel != null;
                    if (viewModel) {
                        AlertBirthdayDialog dialog = this.viewModel;

                        String birthday = "";
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(birthday);
                        // The year is not padded, e.g. 1990 gives "1990".
                        stringBuilder.append(dialog.binding.datePicker.getYear());
                        String year = stringBuilder.toString();

                        String month = "";
                        // DatePicker months are 0-based, so 1 is added before padding: March (2)
                        // becomes "03" and November (10) becomes "11".
                        int mon = dialog.binding.datePicker.getMonth();
                        if (mon + 1 < 10) {
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append("0");
                            stringBuilder2.append(dialog.binding.datePicker.getMonth() + 1);
                            month = stringBuilder2.toString();
                        } else {
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append(dialog.binding.datePicker.getMonth() + 1);
                            stringBuilder2.append(month);
                            month = stringBuilder2.toString();
                        }

                        String dayOfMonth;
                        // Days below 10 get a leading zero: 7 becomes "07", while 15 stays "15".
                        int day = dialog.binding.datePicker.getDayOfMonth();
                        if (day < 10) {
                            String zero = "0";
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append(zero);
                            stringBuilder2.append(dialog.binding.datePicker.getDayOfMonth());
                            dayOfMonth = stringBuilder2.toString();
                        } else {
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append(birthday);
                            stringBuilder2.append(dialog.binding.datePicker.getDayOfMonth());
                            dayOfMonth = stringBuilder2.toString();
                        }

                        String TAG_JOIN = "TAG_FRAGMENT_JOIN";
                        // Precondition: a fragment tagged TAG_FRAGMENT_JOIN must exist and be a
                        // JoinFragment, or the cast or the field access throws.
                        JoinFragment joinFragment = (JoinFragment) ((BaseActivity) dialog.getFragmentActivity()).findFragment(TAG_JOIN);

                        // Example: "1990", "03" and "07" are passed in that order.
                        String formatted = CommonUtils.formatBirthday(year, month, dayOfMonth);
                        // The date is read from the dialog's binding field rather than from this
                        // binding's datePicker. It is written into the join fragment's own
                        // binding, so that form changes although its views are not part of this
                        // binding.
                        joinFragment.binding.mBirthdayEditText.setText(formatted);

                        // Dismissal comes only after the text field has been updated.
                        dialog.dismissInternal(false, false);
                    }
                }
            }
            else {
                viewModel = this.viewModel != null;
                if (viewModel) {
                    // Negative button: this only dismisses and leaves the join form unchanged.
                    this.viewModel.dismissInternal(false, false);
                }
            }
        }
        else {
            viewModel = this.viewModel != null;
            if (viewModel) {
                // Root layout: this only dismisses, the same as id 2.
                this.viewModel.dismissInternal(false, false);
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Flags are read and cleared under the lock, so a bit set while this pass runs is kept for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x2 is set only by invalidateAll(), so the listeners are attached on the first pass and not
        // again when setVariable() sets 0x1.
        if ((dirtyFlags & 0x2L) != 0) {
            this.positiveButton.setOnClickListener(this.positiveClickListener);
            this.negativeButton.setOnClickListener(this.negativeClickListener);
            this.rootLayout.setOnClickListener(this.layoutClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            // Any set bit counts as pending, including 0x1 from setVariable().
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any earlier bits are replaced by 2.
            dirtyFlags = 2;
        }
        // This schedules the pass in which executeBindings() sees bit 0x2 and attaches the
        // listeners.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no change report ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Throws ClassCastException if object is not an AlertBirthdayDialog.
        viewModel = (AlertBirthdayDialog) variable;
        synchronized (this) {
            // onClick reads viewModel at click time, so a new dialog takes effect without any
            // view being rebound.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);

        requestRebind();
        return true;
    }
}
