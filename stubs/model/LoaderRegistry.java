// Stands in for Glide's MultiModelLoaderFactory; nothing is registered, so every pair gets the no-op loader.
package model;

public class LoaderRegistry {

    public Loader build(Class modelClass, Class dataClass) {
        return NoOpLoader.instance;
    }
}
