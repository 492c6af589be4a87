/*
 * Binds one selectable image cell. The model's image and checked flag go to the image view and the
 * toggle button, and the holder's check listener goes to the toggle button. A click on the square
 * layout returns through onClick to flip the holder's button. invalidateAll sets bit 0x4 for a
 * full pass, and setVariable sets 0x2 when a new model arrives.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ToggleButton;


import app.board.model.GetImgVO;
import app.callback.BindingClickListener;
import app.callback.ActionListener;
import com.bumptech.glide.RequestBuilder;
import app.image.ImageLoader;
import app.glide.GlideRequestBuilder;
import toggle.ToggleCheckListener;
import toggle.ToggleItemHolder;
import yyy.banmalmode.R;
import yyy.banmalmode.view.SquareRelativeLayout;

/**
 * Binds one toggle image cell. A tap anywhere on the square layout flips the holder's toggle
 * button.
 */
public final class ViewImgGetBindingImpl extends ViewImgGetBinding implements ActionListener {

    public final SquareRelativeLayout squareLayout;
    public final ImageView imageView;

    /**
     * Pending rebind bits: 0x2 means a new model and 0x4 a full pass. 0x1 is tested alongside 0x4
     * for the holder's listener.
     */
    public long dirtyFlags;

    public final BindingClickListener clickListener;

    public ViewImgGetBindingImpl(View root) {
        // Three slots: 0 is the square layout, 1 the image, and 2 the toggle button. No id map is
        // needed.
        this(root, mapBindings(root, 3, null, null));
    }

    private ViewImgGetBindingImpl(View root, Object[] bindings) {
        super(null, root, (ToggleButton)bindings[2]);
        // invalidateAll() below overwrites this with 4.
        dirtyFlags = -1;

        toggleButton.setTag(null);
        squareLayout = (SquareRelativeLayout)bindings[0];
        this.squareLayout.setTag(null);
        imageView = (ImageView)bindings[1];
        this.imageView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Built with action 1, the only value onClick receives from it. onClick does not check the
        // number.
        this.clickListener = new BindingClickListener(this, 1, 1);

        invalidateAll();
    }

    @Override
    public final void onClick(int id) {
        // Flips the button of the holder's binding, not necessarily this one's. Nothing happens
        // while toggleItemHolder is null.
        ToggleItemHolder holder = toggleItemHolder;
        if (holder != null) {
            // holder.binding must be set, or this line throws NullPointerException.
            ToggleButton toggleButton = holder.binding.toggleButton;

            // A state change here fires whatever OnCheckedChangeListener that button has.
            toggleButton.setChecked(toggleButton.isChecked() == false);
        }
    }

    @Override
    public final void executeBindings() {

        // These defaults stand when the matching bit is clear. A pass with 0x1 and a null holder
        // attaches a null listener, which removes the one set before.
        ToggleCheckListener listener = null;
        boolean isChecked = false;
        String imageUrl = null;

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Both variables are copied once, so every block below sees the same holder and model.
        ToggleItemHolder holder = toggleItemHolder;
        GetImgVO model = toggleItemModel;

        // 0x5 = 0x4 | 0x1: the first pass, or a holder change.
        if ((dirtyFlags & 0x5L) != 0) {
            if (holder != null) {
                // read toggleItemHolder.checkListener
                listener = holder.checkListener;
            }
        }
        // 0x6 = 0x4 | 0x2: the first pass, or a new model from setVariable(). With a null model, isChecked
        // stays false and the button gets unchecked.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                // read toggleItemModel.imgUrl
                imageUrl = model.imgUrl;
                // read toggleItemModel.checked
                isChecked = model.checked;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // On a model-only pass (0x2), the holder's listener is already attached, so a changed
            // checked flag here does fire it.
            CompoundButton compoundButton = this.toggleButton;

            // Comparing first avoids calling setChecked, and firing the listener, when the state
            // is already right.
            if (compoundButton.isChecked() != isChecked) {
                compoundButton.setChecked(isChecked);
            }
            ImageView view = imageView;
            // With no URL, the previous image stays in the view.
            if (imageUrl != null ) {
                // A new request starts on every model change, even when the URL is the same as
                // before.
                RequestBuilder requestBuilder = ImageLoader.with(view).asDrawable();
                requestBuilder.load(imageUrl);
                ((GlideRequestBuilder)requestBuilder).override(view.getWidth(), view.getHeight()).into(view);
            }
        }

        // This runs after setChecked above, so on the first pass the initial state is applied
        // before any listener is attached.
        if ((dirtyFlags & 0x5L) != 0) {
            this.toggleButton.setOnCheckedChangeListener(listener);
        }
        // 0x4 comes only from invalidateAll(), so the click listener is attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.squareLayout.setOnClickListener(this.clickListener);
        }
    }

    /**
     * True from construction until the first pass, and after any setVariable until the next one.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites any pending 0x2 with 0x4. No data is lost, because 0x4 is in both the 0x5 and the
     * 0x6 masks.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * No fields are observed here, so changes are always refused.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Throws ClassCastException if object is not a GetImgVO.
        toggleItemModel = (GetImgVO) variable;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read imgUrl and checked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);

        requestRebind();
        return true;
    }
}
