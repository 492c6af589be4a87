/*
 * Fills a pan row from a Pan model. setVariable stores the model and raises bit 1, and
 * invalidateAll resets the flags to 2; both then request a rebind. executeBindings takes a
 * snapshot and clears the flags under the lock, then derives the colour, the favourite drawable
 * and the visibilities. On any pass with bit 1 or 2 it writes every view. The scratch bits it adds
 * stay in the local copy only.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import app.board.BlockClickListener;
import app.board.PanClickListener;
import app.board.DmClickListener;
import adapters.TextBindingAdapters;
import imagebinding.ImageBinder;
import app.board.model.Pan;
import yyy.banmalmode.R;

/**
 * Binding for a list row that shows one Pan model. Two views are held here, and the rest come from
 * the base class.
 */
public final class ViewListPanBindingImpl extends ViewListPanBinding {

    /**
     * Static and shared by every instance. It only tells mapBindings where panEndLayout goes.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is set when the model is set and bit 2 by j. Bits 4 to 512 are only ever set in the
     * local copy inside e. The constructor's j replaces the initial -1 with 2.
     */
    public long mDirtyFlags = -1L;
    /**
     * panEndLayout shares panClickListener with the like count text.
     */
    public final RelativeLayout panEndLayout;
    /**
     * favoriteIconView only ever receives the on or off favourite drawable.
     */
    public final ImageView favoriteIconView;

    static {
        // panEndLayout is the only id-only view, and 11 is the highest index, so 12 is passed as
        // the count. There are no includes, hence the null.
        sViewsWithIds.put(R.id.panEndLayout, 11);
    }

    public ViewListPanBindingImpl(View root) {
        // The slot count of 12 covers indices 0 to 11.
        this(root, ViewDataBinding.mapBindings(root, 12, null, sViewsWithIds));
    }

    private ViewListPanBindingImpl(View root, Object[] bindings) {
        // By the base constructor's order, slot 2 is the like count, 10 DM, 1 report, 7 content, 9
        // gender, 3 nickname, 8 delete and 4 the date. A view of the wrong type at any of these
        // slots throws ClassCastException.
        super(null, root,
				((TextView)bindings[2]),
				((ImageView)bindings[10]),
	    		((ImageView)bindings[1]),
				((TextView)bindings[7]),
	    		((ImageView)bindings[9]),
				((TextView)bindings[3]),
	    		((ImageView)bindings[8]),
				((TextView)bindings[4]));
        ((LinearLayout)bindings[0]).setTag(null);

        this.panEndLayout = (RelativeLayout)bindings[5];
        this.panEndLayout.setTag(null);

        this.favoriteIconView = (ImageView)bindings[6];
        this.favoriteIconView.setTag(null);
        this.panContentTextView.setTag(null);
        this.panDeleteImageView.setTag(null);
        this.panGenderImageView.setTag(null);
        this.panLikeCntTextView.setTag(null);
        this.panDmImageView.setTag(null);
        this.panNicknameTextView.setTag(null);
        this.panReportImageView.setTag(null);
        this.panSdateTextView.setTag(null);

        // Storing the binding under R.id.dataBinding lets it be found again from the root view.
        root.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Bits raised after this snapshot stay set and cause another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The model is read once, so a change during the pass waits for the next one.
        Pan model = this.model;
        // 3 covers bits 1 and 2, so row values are recomputed when the model changes or on the
        // initial pass.
        long modelDirty = dirtyFlags & 3L;
        // nickname is assigned only when a model is present; otherwise it stays null.
        String nickname = null;
        DmClickListener updateClickListener;
        boolean hidden;
        boolean levelHidden;
        PanClickListener levelClickListener;
        PanClickListener panClickListener;
        String iconUrl;
        int nameColor;
        int badgeVisibility;
        PanClickListener flagClickListener;
        String status;
        String likeCount;
        String content;
        Drawable favoriteDrawable;
        BlockClickListener blockClickListener;

        if (modelDirty != 0L) {
            boolean favorite;
            String color;
            // Every value comes from the same model, so the listeners, texts and flags on one row
            // never mix two pans.
            if (model != null) {
                color = model.panContentTextColor;
                updateClickListener = model.dmClickListener;
                status = model.panSdate;
                flagClickListener = model.reportClickListener;
                blockClickListener = model.blockClickListener;
                iconUrl = model.userGenderImage;
                panClickListener = model.likeClickListener;
                favorite = model.myLike;
                nickname = model.panRandomNickname;
                hidden = model.myPan;
                levelClickListener = model.deleteClickListener;
                likeCount = model.panLikeCnt;
                levelHidden = model.panDeleted;
                content = model.panContent;
            } else {
                // nickname is not listed here because it already starts as null.
                color = null;
                content = null;
                iconUrl = null;
                flagClickListener = null;
                panClickListener = null;
                levelClickListener = null;
                updateClickListener = null;
                status = null;
                blockClickListener = null;
                likeCount = null;
                levelHidden = false;
                favorite = false;
                hidden = false;
            }

            // These extra bits go into the local dirtyFlags only. mDirtyFlags is not changed, so
            // they never carry over to the next pass.
            if (modelDirty != 0L) {
                dirtyFlags |= favorite ? 512L : 256L;
            }
            if ((dirtyFlags & 4L) != 0L) {
                dirtyFlags |= hidden ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hidden ? 128L : 64L;
            }
            // 8 is added for a deleted pan and 4 for one that is not, and the delete visibility
            // below reads bit 4.
            if ((dirtyFlags & 3L) != 0L) {
                if (levelHidden) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // model.panContentTextColor must be a string that Color.parseColor accepts, for example "#FF0000".
            // Any other value throws IllegalArgumentException and ends this pass before any view
            // is updated. With no model there is no color, and no text to color.
            nameColor = color == null ? 0 : Color.parseColor(color);
            Context context;
            int drawableRes;
            if (favorite) {
                context = this.favoriteIconView.getContext();
                drawableRes = R.drawable.icon_favorites_on;
            } else {
                context = this.favoriteIconView.getContext();
                drawableRes = R.drawable.icon_favorites_off;
            }
            // With no model, favorite is false, so the off icon is shown.
            favoriteDrawable = AppCompatResources.getDrawable(context, drawableRes);
            // 8 is View.GONE and 0 is View.VISIBLE. The DM and report images share this value, so
            // hidden removes both.
            if (hidden) {
                badgeVisibility = 8;
            } else {
                badgeVisibility = 0;
            }
        } else {
            // These defaults are unused because the write block needs bit 1 or 2, the same test as
            // above.
            favoriteDrawable = null;
            blockClickListener = null;
            iconUrl = null;
            likeCount = null;
            panClickListener = null;
            levelClickListener = null;
            updateClickListener = null;
            content = null;
            status = null;
            flagClickListener = null;
            levelHidden = false;
            badgeVisibility = 0;
            nameColor = 0;
            hidden = false;
        }

        long bindDirty = dirtyFlags & 3L;
        // The delete image shows only when the level is not hidden and the model is hidden.
        int levelVisibility = bindDirty != 0L ? (levelHidden ? 8 : ((dirtyFlags & 4L) != 0L && !hidden ? 8 : 0)) : 0;

        // Both panEndLayout and panLikeCntTextView receive panClickListener.
        if (bindDirty != 0L) {
			this.panEndLayout.setOnClickListener(panClickListener);
			this.favoriteIconView.setImageDrawable(favoriteDrawable);
			TextBindingAdapters.setText(this.panContentTextView, content);
			this.panContentTextView.setTextColor(nameColor);
			this.panDeleteImageView.setOnClickListener(levelClickListener);
			this.panDeleteImageView.setVisibility(levelVisibility);
			// The gender image is loaded on every full pass, so a reused row never keeps the
			// previous pan's image.
			ImageBinder.loadImage(this.panGenderImageView, iconUrl);
			// The gender image uses a long-click listener; every other view gets a plain click.
			this.panGenderImageView.setOnLongClickListener(blockClickListener);
			TextBindingAdapters.setText(this.panLikeCntTextView, likeCount);
			this.panLikeCntTextView.setOnClickListener(panClickListener);
			this.panDmImageView.setOnClickListener(updateClickListener);
			// DM and report get the same value, so a user's own pan hides both.
			this.panDmImageView.setVisibility(badgeVisibility);
			TextBindingAdapters.setText(this.panNicknameTextView, nickname);
			this.panReportImageView.setOnClickListener(flagClickListener);
			this.panReportImageView.setVisibility(badgeVisibility);
			// panSdate is held in the local status and shown as the row's date.
			TextBindingAdapters.setText(this.panSdateTextView, status);
        }
	}

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            // Any pending bit, including the initial -1, counts.
            if (this.mDirtyFlags != 0L) { return true; }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Assigning 2 drops any pending bit 1, but e treats both bits the same through the 3 mask.
        synchronized (this) { this.mDirtyFlags = 2L; }
        // The rebind runs later, not inside this call.
        this.requestRebind();
	}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public final boolean setVariable(Object variable) {
        // A non-Pan variable throws ClassCastException. This method always returns true.
        this.model = (Pan) variable;
        // The model was stored just before, so the pass triggered by this bit reads the new value.
        synchronized (this) { this.mDirtyFlags |= 1L; }
        // Listeners registered on this binding hear of the change before the rebind is requested.
        this.notifyPropertyChanged(10);
        this.requestRebind();
        return true;
    }
}
