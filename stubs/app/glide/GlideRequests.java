// Stands in for the generated GlideRequests (Glide's RequestManager): starts requests for one context.
package app.glide;

import android.content.Context;

public final class GlideRequests {

    private final Context context;

    public GlideRequests(Context context) {
        this.context = context;
    }

    public GlideRequestBuilder asDrawable() {
        return new GlideRequestBuilder(context);
    }

    // asBitmap: every request here decodes to a Bitmap.
    public GlideRequestBuilder asBitmap() {
        // Unlike Glide, there is no separate Bitmap type: this is the same builder.
        return asDrawable();
    }
}
