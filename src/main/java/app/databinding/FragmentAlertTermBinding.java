/*
 * Holds the terms PDF popup's close image, PDF view and root layout, plus the viewModel slot that
 * FragmentAlertTermBindingImpl fills in and reads on each click.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import com.github.barteksc.pdfviewer.PDFView;

import app.board.TermFragment;

/**
 * Base for the terms PDF popup. viewModel is a TermFragment and stays null until assigned, which
 * the subclass click handler checks.
 */
public abstract class FragmentAlertTermBinding extends ViewDataBinding {

    public final ImageView closeImage;
    public final PDFView pdfView;
    public final RelativeLayout rootLayout;

    public TermFragment viewModel;

    public FragmentAlertTermBinding(Object bindingComponent, View root, ImageView closeImage, PDFView pdfView, RelativeLayout rootLayout) {
        // Passes 0 where the list bindings pass 1; the subclass observes no field, and its
        // onFieldChange always returns false.
        super(0, root, bindingComponent);
        this.closeImage = closeImage;
        this.pdfView = pdfView;
        this.rootLayout = rootLayout;
    }
}
