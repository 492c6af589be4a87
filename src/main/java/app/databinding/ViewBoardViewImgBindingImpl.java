/*
 * Loads imageUrl into the item's image view through ImageBinder whenever a rebind finds bit 0x1 or
 * 0x2 set. Nothing here is observed, so only invalidateAll, reached from setImageUrl, schedules a
 * load.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import imagebinding.ImageBinder;
import yyy.banmalmode.R;

public final class ViewBoardViewImgBindingImpl extends ViewBoardViewImgBinding {

    public final ImageView imageView;

    /**
     * Pending rebind bits. After construction, only invalidateAll's 2 and the zeroing in
     * executeBindings write this field.
     */
    public long dirtyFlags;

    public ViewBoardViewImgBindingImpl(View root) {
        // Two slots: 0 is the root RelativeLayout and 1 is the ImageView. No id map is needed.
        this(root, mapBindings(root, 2, null, null));
    }

    private ViewBoardViewImgBindingImpl(View root, Object[] result) {
        super(root, null);

        RelativeLayout rootLayout = (RelativeLayout)result[0];
        imageView = (ImageView)result[1];
        imageView.setTag(null);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() below overwrites this with 2.
        dirtyFlags = -1;
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock that invalidateAll uses, so a call arriving
        // during the pass still leaves 2 for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;

        // Mask 0x3 includes bit 0x2 from invalidateAll(), so loadImage runs on the first pass even while
        // imageUrl is still null, and then receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBinder.loadImage(imageView, imageUrl);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so no change is ever accepted here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
