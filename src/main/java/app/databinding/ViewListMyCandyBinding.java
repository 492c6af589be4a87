package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.board.model.Candy;

public abstract class ViewListMyCandyBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public Candy model;
    public final TextView levelText;
    public final TextView nameText;
    public final TextView titleText;

    /**
     * The views arrive as level, title, name, which is not the field order.
     */
    public ViewListMyCandyBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        super(0, view, obj);
        this.levelText = textView;
        this.titleText = textView2;
        this.nameText = textView3;
    }
}
