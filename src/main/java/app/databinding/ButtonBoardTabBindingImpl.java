/*
 * Renders one board tab as a Button. setItem records a BoardTabVO and schedules a rebind, and
 * executeBindings copies the item's text, tab number and click listener onto the button together.
 * The constructor maps the root and the button, clears their tags and triggers the initial pass,
 * which binds the still-null item as no text, tag "0" and no listener. Nothing is observed, so
 * only setItem and invalidateAll cause a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.board.model.BoardTabVO;
import app.common.TextBindingSupport;
import yyy.banmalmode.R;

public final class ButtonBoardTabBindingImpl extends ButtonBoardTabBinding {

    public final Button mItemButton;
    /**
     * Dirty bits: 1 means the item changed, 2 means the initial pass. The value -1 keeps every bit
     * set until invalidateAll().
     */
    public long mDirtyFlags = -1;

    public ButtonBoardTabBindingImpl(View rootView) {
        // Null is passed as the component. The tree is then mapped into 2 slots: 0 is the root
        // layout and 1 is the button.
        super(rootView, null);
        Object[] tags = ViewDataBinding.mapBindings(rootView, 2, null, null);
        ((LinearLayout) tags[0]).setTag(null);
        Button button = (Button) tags[1];
        this.mItemButton = button;
        button.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The initial pass runs with bit 2 only. A null item then gives no text, tag "0" and
            // no click listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because no observable fields are watched.
        return false;
    }

    @Override
    public final void setItem(BoardTabVO item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies property id 10 before the rebind is scheduled.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and reset under the lock, so a setItem during this pass is kept
            // for the next one.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BoardTabVO item = this.mItem;
        String idString;
        String text = null;
        View.OnClickListener listener;
        // 3 covers both bits, so an item change and the initial pass both rebind.
        if ((flags & 3) != 0) {
            int tabId;
            if (item != null) {
                tabId = item.boardTabNo;
                listener = item.tabClickListener;
                text = item.text;
            } else {
                text = null;
                // A null item yields tag "0", not a null tag.
                tabId = 0;
                listener = null;
            }
            // The number is turned into a string here so it can be stored as the view tag.
            idString = String.valueOf(tabId);
        } else {
            idString = null;
            listener = null;
        }
        if ((flags & 3) != 0) {
            TextBindingSupport.setText(this.mItemButton, text);
            // The tag holds the tab number as a string. For example, boardTabNo 5 gives "5".
            this.mItemButton.setTag(idString);
            // A null listener removes any earlier one, so rebinding to a null item leaves no click
            // handler.
            this.mItemButton.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // With no child binding, only this binding's own flags decide the result.
            return mDirtyFlags != 0;
        }
    }
}
