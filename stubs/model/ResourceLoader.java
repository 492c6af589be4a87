// Stands in for Glide's ResourceLoader (resource ids through an inner Uri loader).
package model;

import android.content.res.Resources;

public final class ResourceLoader implements Loader {

    public final Resources resources;
    public final Loader uriLoader;

    public ResourceLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
