/*
 * Holds the views of one board list row and the BoardVO that the subclass shows in them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.board.model.BoardVO;

/**
 * Base for a board list item. The constructor's view order differs from the field order, so callers
 * must follow the parameter list.
 */
public abstract class ViewListBoardBinding extends ViewDataBinding {

    public static final int variableId;

    public final TextView boardListInfo1TextView;
    public final ImageView boardListGenderImageView;
    public final TextView boardListInfo3TextView;

    public final TextView boardListInfo2TextView;
    public final TextView boardListTitleTextView;

    /**
     * Assigning viewModel directly marks nothing dirty, and no setter is defined here.
     */
    public BoardVO viewModel;

    static {
        variableId = 0;
    }

    /**
     * All four texts share the TextView type, so passing them in field order compiles yet binds
     * the wrong views. The first TextView after root becomes boardListInfo3TextView, not
     * boardListInfo1TextView.
     */
    public ViewListBoardBinding(Object bindingComponent, View root, TextView boardListInfo3TextView, ImageView boardListGenderImageView, TextView boardListInfo2TextView, TextView boardListInfo1TextView, TextView boardListTitleTextView) {
        super(0, root, bindingComponent);
        this.boardListInfo3TextView = boardListInfo3TextView;
        this.boardListGenderImageView = boardListGenderImageView;
        this.boardListInfo2TextView = boardListInfo2TextView;
        this.boardListInfo1TextView = boardListInfo1TextView;
        this.boardListTitleTextView = boardListTitleTextView;
    }
}
