/*
 * Holds the location popup's views for a subclass. The included loading binding, the popup layout
 * and the selection label are fixed in the constructor, which also passes 3 to ViewDataBinding,
 * matching the slots 0 to 2 that the subclass handles in onFieldChange(). viewModel is assigned
 * later and supplies the lists the subclass shows.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.board.LocationAlertFragment;

/**
 * Base for the location popup layout. The loading view is an included child binding, and viewModel
 * stays null until assigned.
 */
public abstract class FragmentAlertLocationBinding extends ViewDataBinding {

    public final ViewLoadingBinding loadingView;
    public final RelativeLayout popupLayout;
    public final TextView selectLocationTextView;

    public LocationAlertFragment viewModel;

    public FragmentAlertLocationBinding(Object bindingComponent, View root, ViewLoadingBinding loadingView, RelativeLayout popupLayout, TextView selectLocationTextView) {
        super(3, root, bindingComponent);
        this.loadingView = loadingView;
        this.popupLayout = popupLayout;
        this.selectLocationTextView = selectLocationTextView;
    }
}
