// Stands in for the generated GlideApp: with(view) gives the requests for the view's context.
package app.image;

import android.view.View;

import app.glide.GlideRequests;

public final class ImageLoader {

    public static GlideRequests with(View view) {
        // No lifecycle binding, unlike Glide.
        return new GlideRequests(view.getContext());
    }
}
