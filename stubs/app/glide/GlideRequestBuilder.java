// Stands in for the generated GlideRequest (a Glide RequestBuilder) with its override form.
package app.glide;

import android.content.Context;
import com.bumptech.glide.RequestBuilder;

public final class GlideRequestBuilder extends RequestBuilder {

    public GlideRequestBuilder(Context context) {
        super(context);
    }

    public GlideRequestBuilder override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
