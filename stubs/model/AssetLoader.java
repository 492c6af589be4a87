// Stands in for Glide's AssetUriLoader.
package model;

import android.content.res.AssetManager;

public final class AssetLoader implements Loader {

    public final AssetManager assetManager;
    public final AssetSourceFactory factory;

    public AssetLoader(AssetManager assetManager, AssetSourceFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
