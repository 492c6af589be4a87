// Stands in for Glide's EngineJob (the executors, listeners and pool one load runs with).
package com.bumptech.glide.load.engine;

import engine.ResourceReleaseListener;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import pool.ObjectPool;

/**
 * Only holds its parts: unlike Glide's EngineJob, it never starts a decode or calls its listeners.
 */
public final class EngineJob {

    public final GlideExecutor diskCacheExecutor;
    public final GlideExecutor sourceExecutor;
    public final GlideExecutor sourceUnlimitedExecutor;
    public final GlideExecutor animationExecutor;
    public final EngineJobListener listener;
    public final ResourceReleaseListener resourceListener;
    public final ObjectPool pool;

    public EngineJob(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor,
            GlideExecutor animationExecutor, EngineJobListener listener, ResourceReleaseListener resourceListener, ObjectPool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
