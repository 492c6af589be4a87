// Stands in for Glide's EngineJobListener.
package com.bumptech.glide.load.engine;

/**
 * Declares no methods, unlike Glide's, which declares job completion and cancel callbacks.
 */
public interface EngineJobListener {
}
