// Stands in for Glide's CustomTarget<Bitmap>: what a request calls when its bitmap is ready or failed.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class CustomTarget {

    /**
     * Glide's version also receives a Transition argument.
     */
    public abstract void onResourceReady(Object resource);

    public void onLoadFailed(Drawable errorDrawable) {
    }
}
