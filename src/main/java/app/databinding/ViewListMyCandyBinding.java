/*
 * Holds the three text views of a candy history row and the Candy model that the subclass reads.
 * The constructor only stores the views and reads nothing from model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.board.model.Candy;

public abstract class ViewListMyCandyBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setVariable without the lock and read once per binding pass.
     */
    public Candy model;
    public final TextView lengthText;
    public final TextView reasonText;
    public final TextView dateText;

    /**
     * The views arrive as length, date, reason, which is not the field order.
     */
    public ViewListMyCandyBinding(Object bindingComponent, View view, TextView lengthText, TextView dateText, TextView reasonText) {
        super(0, view, bindingComponent);
        this.lengthText = lengthText;
        this.dateText = dateText;
        this.reasonText = reasonText;
    }
}
