/*
 * Holds the birthday picker popup's views for a subclass. The two buttons, the DatePicker and the
 * root layout are set once in the constructor and never change. Only viewModel is mutable, and the
 * subclass reads it when a click writes the date or dismisses the popup.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import app.board.AlertBirthdayDialog;

/**
 * Base binding for the birthday date-picker layout. The four views are fixed at construction, but
 * viewModel is assigned later and may be null until then.
 */
public abstract class FragmentAlertBirthdayBinding extends ViewDataBinding {

    public final Button positiveButton;
    public final Button negativeButton;
    public final DatePicker datePicker;
    public final RelativeLayout rootLayout;

    public AlertBirthdayDialog viewModel;

    public FragmentAlertBirthdayBinding(Object bindingComponent, View root, Button positiveButton, Button negativeButton, DatePicker datePicker, RelativeLayout rootLayout) {
        super(0, root, bindingComponent);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.datePicker = datePicker;
        this.rootLayout = rootLayout;
    }
}
