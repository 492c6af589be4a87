// Stands in for Glide's ArrayPool (a pool of byte buffers).
package com.bumptech.glide.load.engine.bitmap_recycle;

/**
 * Declares no methods, unlike Glide's, which declares get, put and memory trimming.
 */
public interface ArrayPool {
}
