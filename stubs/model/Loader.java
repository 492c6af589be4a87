// Stands in for Glide's ModelLoader.
package model;

public interface Loader {
}
