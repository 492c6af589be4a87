// Stands in for androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener.
package androidx.appcompat.widget;

public interface p_2 {
}
