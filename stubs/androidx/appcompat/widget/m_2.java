// Stands in for androidx.appcompat.widget.ActionMenuPresenter (R8 name m_2): z = its callback, x = its menu.
package androidx.appcompat.widget;

import menu.MenuModel;
import menu.PresenterCallback;

public class m_2 {
    public PresenterCallback z;
    public MenuModel x;
}
