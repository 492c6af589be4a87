// Stands in for Glide's AssetUriLoader.AssetFetcherFactory.
package model;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

public interface AssetSourceFactory {

    AssetPathFetcher buildFetcher(AssetManager assetManager, String path);
}
