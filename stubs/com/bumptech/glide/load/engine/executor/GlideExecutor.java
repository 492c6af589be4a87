// Stands in for GlideExecutor: the image loader's worker threads (daemon, so they never hold the VM).
package com.bumptech.glide.load.engine.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GlideExecutor implements Executor {

    /**
     * Always four threads, where Glide sizes its source pool from the CPU count.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
