/*
 * Holds the eight child views of a pan row and the Pan model that the subclass reads. The
 * constructor only stores the views it is given and reads nothing from model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.board.model.Pan;

public abstract class ViewListPanBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setVariable without the lock and read once per binding pass.
     */
    public Pan model;
    public final ImageView panDmImageView;
    public final ImageView panReportImageView;
    public final ImageView panGenderImageView;
    public final ImageView panDeleteImageView;
    public final TextView panContentTextView;
    public final TextView panLikeCntTextView;
    public final TextView panNicknameTextView;
    public final TextView panSdateTextView;

    /**
     * The views arrive as like count, DM, report, content, gender, nickname, delete, date, which
     * is not the field order. Subclasses must pass them in this order.
     */
    public ViewListPanBinding(Object bindingComponent, View view, TextView panLikeCntTextView, ImageView panDmImageView, ImageView panReportImageView, TextView panContentTextView, ImageView panGenderImageView, TextView panNicknameTextView, ImageView panDeleteImageView, TextView panSdateTextView) {
        // The 0 given to super means this row registers no observed fields.
        super(0, view, bindingComponent);
        // Each field takes the parameter with the same name, so the order only matters to callers.
        this.panLikeCntTextView = panLikeCntTextView;
        this.panDmImageView = panDmImageView;
        this.panReportImageView = panReportImageView;
        this.panContentTextView = panContentTextView;
        this.panGenderImageView = panGenderImageView;
        this.panNicknameTextView = panNicknameTextView;
        this.panDeleteImageView = panDeleteImageView;
        this.panSdateTextView = panSdateTextView;
    }
}
