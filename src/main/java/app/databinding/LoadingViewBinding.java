package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Base binding for the loading layout, exposing its single image view.
 */
public abstract class LoadingViewBinding extends androidx.databinding.o {

    public final ImageView mLoadingImage;

    public LoadingViewBinding(Object _bindingComponent, View view, ImageView loadingImage) {
        super(0, view, _bindingComponent);
        this.mLoadingImage = loadingImage;
    }
}
