// Stands in for androidx.appcompat.widget.ActionMenuView, on the platform one, with its item-click
// listener and its menu-builder callback.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import menu.MenuCallback;

/**
 * Extends the platform view, not LinearLayoutCompat as the library's does.
 */
public class ActionMenuView extends android.widget.ActionMenuView {
    public OnMenuItemClickListener mOnMenuItemClickListener;
    public MenuCallback mMenuBuilderCallback;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnMenuItemClickListener {
    }
}
