// Stands in for Glide's StreamLocalUriFetcher.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;


/**
 * Keeps only the resolver and uri; unlike Glide's fetcher, it opens no stream.
 */
public final class StreamLocalUriFetcher implements DataFetcher {

    public final ContentResolver resolver;
    public final Uri uri;

    public StreamLocalUriFetcher(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
