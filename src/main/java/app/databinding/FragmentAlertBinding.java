/*
 * Declares the shape of the alert popup binding that a subclass fills in from the layout. The five
 * views are final and set once in the constructor. viewModel and model are plain public fields
 * that the subclass reads when it binds texts and handles clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.alert.AlertContent;
import app.board.AlertDialogFragment;

/**
 * Base for the alert popup: two buttons, a title, a message and a root layout. model supplies the
 * texts and viewModel handles the actions.
 */
public abstract class FragmentAlertBinding extends ViewDataBinding {

    public FragmentAlertBinding(Object bindingComponent, View root, Button agreeButton, Button cancelButton, TextView titleText, TextView messageText, RelativeLayout rootLayout) {
        super(0, root, bindingComponent);

        this.agreeButton = agreeButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
    }

    public final Button agreeButton;

    public final Button cancelButton;

    public final TextView titleText;

    public final TextView messageText;

    public AlertDialogFragment viewModel;

    public AlertContent model;

    public final RelativeLayout rootLayout;

}
