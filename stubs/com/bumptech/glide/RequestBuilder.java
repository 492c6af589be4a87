// Stands in for Glide's RequestBuilder: one image request (model, size) and its start into a view or a target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.request.target.CustomTarget;

import java.util.concurrent.Executor;

public class RequestBuilder {

    final Context context;
    final Glide glide;
    public Object model;
    public boolean isModelSet;
    protected int width;
    protected int height;

    public RequestBuilder(Context context) {
        this.context = context;
        this.glide = Glide.get(context);
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        isModelSet = true;
        return this;
    }

    public void into(CustomTarget target, RequestBuilder options, Executor callbackExecutor) {
        glide.load(context, model, options.width, options.height, target, callbackExecutor);
    }

    public void into(ImageView view) {
        // The view's older request keeps running and only its result is dropped, where Glide
        // clears the previous request.
        glide.views.put(view, this);
        view.setImageDrawable(null);
        into(new CustomTarget() {
            @Override
            public void onResourceReady(Object resource) {
                if (glide.views.get(view) == RequestBuilder.this) {
                    view.setImageBitmap((Bitmap) resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (glide.views.get(view) == RequestBuilder.this) {
                    view.setImageDrawable(errorDrawable);
                }
            }
        }, this, glide.mainThread);
    }
}
