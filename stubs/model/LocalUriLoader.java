// Stands in for Glide's UriLoader.
package model;

public final class LocalUriLoader implements Loader {

    public final UriFetcherFactory factory;

    public LocalUriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
