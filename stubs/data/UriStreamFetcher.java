// Stands in for Glide's StreamLocalUriFetcher.
package data;

import android.content.ContentResolver;
import android.net.Uri;

public final class UriStreamFetcher implements Fetcher {

    public final ContentResolver resolver;
    public final Uri uri;

    public UriStreamFetcher(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
