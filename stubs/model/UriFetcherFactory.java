// Stands in for Glide's UriLoader.LocalUriFetcherFactory.
package model;

import android.net.Uri;

import data.Fetcher;

public interface UriFetcherFactory {

    Fetcher build(Uri uri);
}
