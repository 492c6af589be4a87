/*
 * Supplies a lazily created, process-wide TaskExecutor that forwards background execution,
 * main-thread posting and the main-thread test to a DefaultTaskExecutor it creates for itself.
 */
package app.executor;

import androidx.arch.core.executor.TaskExecutor;

public final class ArchTaskExecutor extends TaskExecutor {

    public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor(1);
    public static volatile ArchTaskExecutor instance;
    public final DefaultTaskExecutor defaultExecutor;

    /**
     * Returns an instance of the task executor.
     *
     * @return The singleton ArchTaskExecutor.
     */
    public static ArchTaskExecutor getInstance() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check inside it stops two racing first calls from building separate instances. The
        // public constructor can still make others.
        if (instance != null) {
            return instance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (instance == null) {
                instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }

    public ArchTaskExecutor() {
        DefaultTaskExecutor defaultTaskExecutor =  new DefaultTaskExecutor();

        defaultExecutor = defaultTaskExecutor;
    }

    public final void executeOnIoThread(Runnable runnable) {
        defaultExecutor.executeOnIoThread(runnable);
    }

    public final boolean isMainThread() {
        return defaultExecutor.isMainThread();
    }

    public final void postToMainThread(Runnable task) {
        defaultExecutor.postToMainThread(task);
    }
}
