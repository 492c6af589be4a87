// Stands in for Glide's UnitModelLoader.
package model;

public final class NoOpLoader implements Loader {

    public static final NoOpLoader instance = new NoOpLoader();
}
