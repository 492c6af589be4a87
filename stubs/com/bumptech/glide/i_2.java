// Stands in for Glide's RequestBuilder: one image request (model, size) and its start into a view or a target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.target.BaseTarget;

import java.util.concurrent.Executor;

public class i_2 {

    final Context context;
    final b_2 glide;
    public Object a0;
    public boolean b0;
    protected int width;
    protected int height;

    public i_2(Context context) {
        this.context = context;
        this.glide = b_2.b(context);
    }

    public i_2 B(Object model) {
        a0 = model;
        b0 = true;
        return this;
    }

    public i_2 load(Object model) {
        return B(model);
    }

    public void z(BaseTarget target, i_2 options, Executor callbackExecutor) {
        glide.load(context, a0, options.width, options.height, target, callbackExecutor);
    }

    public void into(ImageView view) {
        glide.views.put(view, this);
        view.setImageDrawable(null);
        z(new BaseTarget() {
            @Override
            public void onResourceReady(Object resource) {
                if (glide.views.get(view) == i_2.this) {
                    view.setImageBitmap((Bitmap) resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (glide.views.get(view) == i_2.this) {
                    view.setImageDrawable(errorDrawable);
                }
            }
        }, this, glide.mainThread);
    }
}
