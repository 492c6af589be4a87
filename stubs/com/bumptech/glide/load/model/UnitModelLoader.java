// Stands in for Glide's UnitModelLoader.
package com.bumptech.glide.load.model;

public final class UnitModelLoader implements ModelLoader {

    public static final UnitModelLoader instance = new UnitModelLoader();
}
