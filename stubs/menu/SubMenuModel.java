// Stands in for androidx.appcompat.view.menu.SubMenuBuilder: item is the menu item it opens from.
package menu;

import android.view.MenuItem;

public class SubMenuModel extends MenuModel {
    public final MenuModel parent;
    public final MenuItem item;

    public SubMenuModel(MenuModel parent, MenuItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuModel rootMenu() {
        return parent.rootMenu();
    }
}
