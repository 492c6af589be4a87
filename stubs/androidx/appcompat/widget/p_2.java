// Stands in for androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener (R8 name p_2).
package androidx.appcompat.widget;

public interface p_2 {
}
