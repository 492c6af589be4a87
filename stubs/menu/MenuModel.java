// Stands in for androidx.appcompat.view.menu.MenuBuilder.
package menu;

public class MenuModel {
    public MenuModel rootMenu() {
        return this;
    }

    /**
     * Does nothing in this stub, unlike MenuBuilder.close, which tells its presenters the menu has
     * closed.
     */
    public void close(boolean closeAllMenus) {
    }
}
