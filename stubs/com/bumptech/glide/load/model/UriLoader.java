// Stands in for Glide's UriLoader.
package com.bumptech.glide.load.model;

import model.UriFetcherFactory;

/**
 * Keeps only the factory; unlike Glide's, it loads nothing.
 */
public final class UriLoader implements ModelLoader {

    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
