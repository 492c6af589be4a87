// Stands in for Glide's HttpGlideUrlLoader.
package com.bumptech.glide.load.model.stream;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * Keeps the cache as a plain Object and, unlike Glide's, loads nothing.
 */
public final class HttpGlideUrlLoader implements ModelLoader {

    public final Object modelCache;

    public HttpGlideUrlLoader(Object modelCache) {
        this.modelCache = modelCache;
    }
}
