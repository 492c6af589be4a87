// Stands in for androidx.appcompat.widget.ActionMenuPresenter: its callback and its menu.
package androidx.appcompat.widget;

import menu.MenuModel;
import menu.PresenterCallback;

/**
 * Fields only; the library's presenter also builds and shows menu items.
 */
public class ActionMenuPresenter {
    public PresenterCallback mCallback;
    public MenuModel mMenu;
}
