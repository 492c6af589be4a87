/*
 * Binds the loading layout: the constructor maps the root and the image, clears their tags,
 * registers itself on the root view and marks everything dirty. executeBindings takes the flags
 * under a lock and starts the loading animation when bit 1 is set.
 */
package app.databinding;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import yyy.banmalmode.R;

public final class ViewLoadingBindingImpl extends ViewLoadingBinding {

    /**
     * -1 keeps every bit set until the constructor's invalidateAll() resets the flags to 1.
     */
    public long mDirtyFlags = -1L;

    public ViewLoadingBindingImpl(View view) {
        // mapBindings collects 2 views: index 0 is the root RelativeLayout and index 1 the image
        // handed to the superclass.
        this(view, ViewDataBinding.mapBindings(view, 2, null, null));
    }

    private ViewLoadingBindingImpl(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1]);
        this.mLoadingImage.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are cleared inside the lock, so an invalidateAll arriving after this sets bit
            // 1 again for the next pass.
            this.mDirtyFlags = 0L;
        }
        // The animation starts only on passes after invalidateAll(), that is the first bind or a full rebind,
        // not on every pass.
        if ((dirtyFlags & 1L) != 0L) {
            ImageView imageView = this.mLoadingImage;
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_loading));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the flags go from -1
            // to 1.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }
}
