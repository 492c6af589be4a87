// Stands in for the app's image binding adapter: loads a URL into an ImageView.
package imagebinding;

import android.widget.ImageView;

import app.image.ImageLoader;

public final class ImageBinder {

    public static void loadImage(ImageView view, String url) {
        ImageLoader.with(view).asDrawable().B(url).into(view);
    }

    public static void setImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }
}
