// Stands in for Glide's AssetUriLoader.AssetFetcherFactory.
package model;

import android.content.res.AssetManager;

import data.AssetFetcher;

public interface AssetSourceFactory {

    AssetFetcher buildFetcher(AssetManager assetManager, String path);
}
