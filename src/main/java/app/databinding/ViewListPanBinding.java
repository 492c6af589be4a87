package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.board.model.Pan;

public abstract class ViewListPanBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public Pan model;
    public final ImageView badgeImage;
    public final ImageView flagImage;
    public final ImageView iconImage;
    public final ImageView levelImage;
    public final TextView nameText;
    public final TextView rankText;
    public final TextView scoreText;
    public final TextView statusText;

    /**
     * The views arrive as rank, badge, flag, name, icon, score, level, status, which is not the
     * field order. Subclasses must pass them in this order.
     */
    public ViewListPanBinding(Object obj, View view, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, ImageView imageView3, TextView textView3, ImageView imageView4, TextView textView4) {
        super(0, view, obj);
        this.rankText = textView;
        this.badgeImage = imageView;
        this.flagImage = imageView2;
        this.nameText = textView2;
        this.iconImage = imageView3;
        this.scoreText = textView3;
        this.levelImage = imageView4;
        this.statusText = textView4;
    }
}
