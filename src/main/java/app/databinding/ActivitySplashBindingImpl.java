/*
 * Splash screen binding whose only content is the included loading layout. It maps two slots, the
 * root and the include, and links the child back to itself. It forwards every invalidate, pending
 * check and execute pass to the child. Its own dirty bits are set and reset but never read while
 * binding, and setVariable only checks the variable's type.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import yyy.banmalmode.R;
import yyy.banmalmode.activity.SplashActivity;

public final class ActivitySplashBindingImpl extends ActivitySplashBinding {

    /**
     * Sized 2, matching the two slots that are passed to mapBindings.
     */
    public static final androidx.activity.result.d_2 sIncludes = new androidx.activity.result.d_2(2);
    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 is filled by inflating view_loading as an included child binding rather than a
        // plain view.
        sIncludes.setIncludes(new String[]{"view_loading"}, new int[]{1}, new int[]{R.layout.view_loading});
    }

    public ActivitySplashBindingImpl(View view) {
        // There are no id-only views, so null is passed for that table. Slot 0 is the root and
        // slot 1 is the include.
        this(view, ViewDataBinding.mapBindings(view, 2, sIncludes, null));
    }

    private ActivitySplashBindingImpl(View view, Object[] bindings) {
        super(null, view, (ViewLoadingBinding) bindings[1]);
        ViewDataBinding loadingBinding = this.mLoadingBinding;
        if (loadingBinding != null) {
            // Gives the included binding a reference back to this binding.
            loadingBinding.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        // This runs after super has set mLoadingBinding, which invalidateAll uses.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The bits are discarded without being examined.
            this.mDirtyFlags = 0L;
        }
        // Splash binds no values of its own, so each pass just runs the child's pending bindings.
        this.mLoadingBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the child count as pending here too.
        if (this.mLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // A full rebind cascades to the child, so its loading animation starts again.
        this.mLoadingBinding.invalidateAll();
        // Only schedules a pass.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ViewLoadingBinding loadingViewBinding = (ViewLoadingBinding) object;
        // Only field id 0 from local field 0 marks bit 1, and every other change is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // The OR keeps any bits that are already pending.
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // The cast rejects anything that is not a SplashActivity, but the value is not stored.
        SplashActivity splashActivity = (SplashActivity) variable;
        // Null also passes the cast, so null returns true as well.
        return true;
    }
}
