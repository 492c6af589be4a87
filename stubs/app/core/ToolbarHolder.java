package app.core;

import androidx.appcompat.widget.ActionMenuView;

// Stands in for Toolbar's menu item click listener (ActionMenuView.OnMenuItemClickListener): target is its Toolbar.
public class ToolbarHolder implements ActionMenuView.OnMenuItemClickListener {
    public final Object target;

    public ToolbarHolder(Object target) {
        this.target = target;
    }
}
