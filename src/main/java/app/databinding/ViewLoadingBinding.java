/*
 * Abstract data binding for the loading layout. A subclass hands its root view and loading image
 * to the constructor, which keeps the image in a public field for callers to use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the loading layout, exposing its single image view.
 */
public abstract class ViewLoadingBinding extends ViewDataBinding {

    public final ImageView mLoadingImage;

    public ViewLoadingBinding(Object _bindingComponent, View view, ImageView loadingImage) {
        super(0, view, _bindingComponent);
        this.mLoadingImage = loadingImage;
    }
}
