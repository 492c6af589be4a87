/*
 * Loads the image at a URL into the given view as a drawable, through ImageLoader.
 */
package imagebinding;

import android.widget.ImageView;

import app.image.ImageLoader;

// The bindings' image adapter: loads a URL into an ImageView.
public final class ImageBinder {

    public static void loadImage(ImageView view, String url) {
        ImageLoader.with(view).asDrawable().load(url).into(view);
    }
}
