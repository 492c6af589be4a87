/*
 * Abstract base binding for a layout with a single button, which it keeps in a final field for
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that holds the single button of its layout for subclasses.
 */
public abstract class ButtonLocationBinding extends ViewDataBinding {

    public ButtonLocationBinding(Object bindingComponent, View root, Button button) {
        super(0, root, bindingComponent);

        this.button = button;
    }

    public final Button button;

    public static final int VERSION_INDEX = 0;

}
