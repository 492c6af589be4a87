// Stands in for Glide's ModelCache LRU (models to their loader keys).
package lrucache;

import android.util.LruCache;

public final class ModelLru extends LruCache<Object, Object> {

    public final Object owner;

    public ModelLru(Object owner) {
        super(250);
        this.owner = owner;
    }
}
