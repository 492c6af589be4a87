// Stands in for Glide's HttpGlideUrlLoader.
package httploader;

import model.Loader;

public final class UrlStreamLoader implements Loader {

    public final Object modelCache;

    public UrlStreamLoader(Object modelCache) {
        this.modelCache = modelCache;
    }
}
