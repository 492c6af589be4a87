// Stands in for Glide's ModelLoaderFactory.
package model;

public interface LoaderFactory {

    Loader buildLoader(LoaderRegistry registry);
}
