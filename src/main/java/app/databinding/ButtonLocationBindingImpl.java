/*
 * Binds a layout that holds a single button and has no variables or listeners to apply. The
 * constructor finds the button, clears its tag and registers this binding on the root view.
 * dirtyFlags is the only shared state: invalidateAll() sets it, hasPendingBindings() reads it
 * under the object's lock, and executeBindings() zeroes it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import yyy.banmalmode.R;

/**
 * Binding with no variables and no listeners, so executeBindings() only clears the pending bits.
 */
public final class ButtonLocationBindingImpl extends ButtonLocationBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll() call replaces it with 1
     * before the object is handed out.
     */
    public long dirtyFlags = -1;


    public ButtonLocationBindingImpl(View view) {
        // Only one slot is mapped, and slot 0 (the root itself) is cast to Button, so the root
        // view of this layout must be a Button.
        super(null, view, (Button) ViewDataBinding.mapBindings(view,
                1, null, null)[0]);

        this.button.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // invalidateAll() sets one bit, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
        invalidateAll();
    }

    /**
     * There are no observed fields, so a field change never asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
