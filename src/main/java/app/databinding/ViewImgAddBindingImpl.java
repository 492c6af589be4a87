/*
 * Turns imageUrl into a Glide request on the round image view whenever a rebind finds bit 0x1 or
 * 0x2 set. setImageUrl in the base class triggers it through invalidateAll. The delete button is
 * only exposed, and no listener is set on it here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.image.ImageLoader;
import com.bumptech.glide.RequestBuilder;
import app.glide.GlideRequestBuilder;
import yyy.banmalmode.R;
import yyy.banmalmode.view.ClipToRoundImageView;

/**
 * Binds an added-image item: the URL is loaded into a round image view, requested at the view's
 * current size.
 */
public final class ViewImgAddBindingImpl extends ViewImgAddBinding {

    public final ClipToRoundImageView roundImageView;

    /**
     * Pending rebind bits, read and cleared together under the object lock.
     */
    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The delete button is found by id and placed in slot 2, which the constructor passes to
        // the base class.
        viewsWithIds.put(R.id.addImgDeleteBtn, 2);
    }

    public ViewImgAddBindingImpl(View root) {
        // Three slots: 0 is the root, 1 the round image view, and 2 the delete button from
        // viewsWithIds.
        this(root, mapBindings(root, 3, null, viewsWithIds));
    }

    private ViewImgAddBindingImpl(View root, Object[] bindings) {
        // The delete button is taken from the array before any field here is set, because the
        // super call must come first.
        super(null, root, (ImageButton)bindings[2]);
        // invalidateAll() below overwrites this with 2.
        dirtyFlags = -1L;

        RelativeLayout rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag(null);
        roundImageView = (ClipToRoundImageView)bindings[1];
        this.roundImageView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock means a setImageUrl that arrives during the load still leaves bit
        // 0x2 for one more pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String url = imageUrl;

        // 0x3 includes bit 0x2 from invalidateAll(), so a URL already set is loaded on the first pass.
        if ((dirtyFlags & 0x3L) != 0)
        {
            ClipToRoundImageView view = roundImageView;
            // A null URL starts no request and leaves the view as it was.
            if (url != null)
            {
                // Width and height are read now; both are 0 if the view has not been laid out yet.
                RequestBuilder requestBuilder = ImageLoader.with(view).asDrawable();
                // The size override is applied after the URL is set and before into, which starts
                // the request.
                requestBuilder.load(url);
                ((GlideRequestBuilder)requestBuilder).override(view.getWidth(), view.getHeight()).into(view);
            }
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
        requestRebind();
    }

    /**
     * Nothing is observed, so field changes are always refused.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
