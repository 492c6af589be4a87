// Stands in for Glide's AssetUriLoader.
package com.bumptech.glide.load.model;

import model.AssetSourceFactory;
import android.content.res.AssetManager;

/**
 * Keeps only its arguments; unlike Glide's loader, it builds no load data.
 */
public final class AssetUriLoader implements ModelLoader {

    public final AssetManager assetManager;
    public final AssetSourceFactory factory;

    public AssetUriLoader(AssetManager assetManager, AssetSourceFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
