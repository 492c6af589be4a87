// Stands in for Glide's ResourceLoader (resource ids through an inner Uri loader).
package com.bumptech.glide.load.model;

import android.content.res.Resources;


public final class ResourceLoader implements ModelLoader {

    public final Resources resources;
    public final ModelLoader uriLoader;

    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
