// Stands in for Glide's MultiModelLoaderFactory; nothing is registered, so every pair gets the no-op loader.
package com.bumptech.glide.load.model;

public class MultiModelLoaderFactory {

    public ModelLoader build(Class modelClass, Class dataClass) {
        return UnitModelLoader.instance;
    }
}
