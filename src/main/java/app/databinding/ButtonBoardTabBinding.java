/*
 * Abstract base for one board tab row. It keeps the tab's BoardTabVO, which the subclass renders
 * as the button's text, tag and click listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.board.model.BoardTabVO;

/**
 * Base for a board tab item row. mItem is assigned through setItem.
 */
public abstract class ButtonBoardTabBinding extends ViewDataBinding {

    public static final int sLayoutId = 0;
    public BoardTabVO mItem;

    public ButtonBoardTabBinding(View view, Object obj) {
        super(0, view, obj);
    }

    /**
     * Implementations store the item, set a dirty bit and schedule a rebind.
     */
    public abstract void setItem(BoardTabVO item);
}
