package app.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import adapters.TextBindingAdapters;
import app.board.model.Candy;
import yyy.banmalmode.R;

/**
 * Dirty bits: 1 means the model was set and 2 means a full rebind. Mask 3 covers both, so either
 * one refreshes all four views.
 */
public final class ViewListMyCandyBindingImpl extends ViewListMyCandyBinding {
    /**
     * The constructor's invalidateAll replaces the -1 start value with 2.
     */
    public long dirtyFlags = -1;

    public ViewListMyCandyBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, null, null));
    }

    // Receives the views mapped once from the layout.
    private ViewListMyCandyBindingImpl(View view, Object[] l) {
        // Slot 2 is the level, 3 the title, 1 the name and 0 the root layout.
        super(null, view, (TextView) l[2], (TextView) l[3], (TextView) l[1]);
        ((ConstraintLayout) l[0]).setTag(null);
        // The layout tags were only needed to locate these views, so they are cleared afterwards.
        this.lengthText.setTag(null);
        this.dateText.setTag(null);
        this.reasonText.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be found again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        String str;
        String reason;
        String date;
        // The snapshot and the clear happen under the lock, so bits set meanwhile survive for the
        // next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so a setVariable during this pass only takes effect in the next
        // one.
        Candy candy = this.model;
        if ((j & 3) != 0) {
            if (candy != null) {
                // userCandyLengthColor and userCandyLength are both read here, so the number and
                // its colour always come from the same model.
                str = candy.userCandyLengthColor;
                i = candy.userCandyLength;
                reason = candy.userCandyReason;
                date = candy.userCandySdate;
            } else {
                // With no model the length is 0, so the text below becomes "0".
                i = 0;
                str = null;
                reason = null;
                date = null;
            }
            // color must be a string Color.parseColor accepts, such as "#FF8800", or this throws
            // IllegalArgumentException. With no model there is no color, and no text to color.
            int parseColor = str == null ? 0 : Color.parseColor(str);
            // The length is shown as plain digits, e.g. 12 becomes "12", in the parsed color.
            str = String.valueOf(i);
            // From here on, i holds the parsed colour rather than the length.
            i = parseColor;
        } else {
            // With no bits set these values stay unused, because the write block below has the
            // same test.
            i = 0;
            str = null;
            reason = null;
            date = null;
        }
        if ((j & 3) != 0) {
            // For example, a userCandyLength of 12 shows "12" in the colour parsed from
            // userCandyLengthColor.
            TextBindingAdapters.setText(this.lengthText, str);
            // A colour of 0, used when there is no model, is fully transparent as an ARGB value.
            this.lengthText.setTextColor(i);
            TextBindingAdapters.setText(this.dateText, date);
            TextBindingAdapters.setText(this.reasonText, reason);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 also counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone triggers the whole rebind.
            this.dirtyFlags = 2;
        }
        // The rebind runs later, not inside this call.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding has no observed fields, so nothing here ever marks it dirty.
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Throws ClassCastException unless variable is a Candy.
        this.model = (Candy) variable;
        synchronized (this) {
            // The model is stored before bit 1 is raised, so the next pass reads the new value.
            this.dirtyFlags |= 1;
        }
        // Listeners registered on this binding hear of the change before the rebind is requested.
        notifyPropertyChanged(10);
        requestRebind();
        return true;
    }
}
