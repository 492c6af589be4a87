// Stands in for the generated GlideRequest (a Glide RequestBuilder) with its override and into forms.
package app.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.i_2;

public final class GlideRequestBuilder extends i_2 {

    public GlideRequestBuilder(Context context) {
        super(context);
    }

    public GlideRequestBuilder m(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void y(ImageView view) {
        into(view);
    }

    public void loadInto(ImageView view) {
        into(view);
    }
}
