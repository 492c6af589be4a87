/*
 * Runs background work on a fixed pool of four threads and posts work to the main thread through a
 * Handler created on first use.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import androidx.arch.core.executor.TaskExecutor;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends TaskExecutor {

    public final Object lock = new Object();

    /**
     * Threads come from the kind-0 factory, so they are named arch_disk_io_0, arch_disk_io_1 and
     * so on.
     */
    public final ExecutorService executor =
            Executors.newFixedThreadPool(4, new NamedThreadFactory(this));

    public volatile Handler mainHandler;

    public final void executeOnIoThread(Runnable runnable) {
        executor.execute(runnable);
    }

    public final void postToMainThread(Runnable task) {
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    // createAsync makes posted tasks asynchronous messages, so sync barriers on
                    // the main looper do not hold them back.
                    mainHandler = Handler.createAsync(Looper.getMainLooper());
                }

            }
        }
        mainHandler.post(task);
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

}
