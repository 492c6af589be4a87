package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.board.model.BoardVO;

/**
 * Base for a board list item. The constructor takes title, thumbnail, subtitle, price, status,
 * which differs from the field order, so callers must follow the parameter list.
 */
public abstract class ViewListBoardBinding extends ViewDataBinding {

    public static final int variableId;

    public final TextView priceTextView;
    public final ImageView thumbnailImage;
    public final TextView titleTextView;

    public final TextView subtitleTextView;
    public final TextView statusTextView;

    public BoardVO viewModel;

    static {
        variableId = 0;
    }

    public ViewListBoardBinding(Object obj, View root, TextView titleTextView, ImageView thumbnailImage, TextView subtitleTextView, TextView priceTextView, TextView statusTextView) {
        super(0, root, obj);
        this.titleTextView = titleTextView;
        this.thumbnailImage = thumbnailImage;
        this.subtitleTextView = subtitleTextView;
        this.priceTextView = priceTextView;
        this.statusTextView = statusTextView;
    }
}
