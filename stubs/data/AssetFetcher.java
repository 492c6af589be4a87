// Stands in for Glide's AssetPathFetcher (kind 1: a stream of the asset at path).
package data;

import android.content.res.AssetManager;

public final class AssetFetcher implements Fetcher {

    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public AssetFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }
}
