/*
 * Declares the toggle image cell: the toggle button view, plus the holder and model that the
 * subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ToggleButton;
import androidx.databinding.ViewDataBinding;
import app.board.model.GetImgVO;
import toggle.ToggleItemHolder;

/**
 * Base for a toggle image item: toggleItemModel supplies the image and checked state, and
 * toggleItemHolder supplies the check listener.
 */
public abstract class ViewImgGetBinding extends ViewDataBinding {

    public static final int variableId;

    public final ToggleButton toggleButton;

    /**
     * Public fields with no setter. Only the subclass's setVariable, which sets the model, marks
     * anything dirty.
     */
    public ToggleItemHolder toggleItemHolder;
    public GetImgVO toggleItemModel;

    static {
        variableId = 0;
    }

    public ViewImgGetBinding(Object bindingComponent, View root, ToggleButton toggleButton) {
        super(0, root, bindingComponent);
        this.toggleButton = toggleButton;
    }
}
