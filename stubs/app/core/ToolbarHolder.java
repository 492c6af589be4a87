package app.core;

import androidx.appcompat.widget.p_2;

// Stands in for Toolbar's menu item click listener (ActionMenuView.OnMenuItemClickListener): target is its Toolbar.
public class ToolbarHolder implements p_2 {
    public final Object target;

    public ToolbarHolder(Object target) {
        this.target = target;
    }
}
