/*
 * Has no executeOnMainThread, which the library builds on isMainThread and postToMainThread.
 */
package androidx.arch.core.executor;

// Stands in for androidx.arch's task executor: IO work, the main-thread check and posting to the main thread.
public abstract class TaskExecutor {

    public abstract void executeOnIoThread(Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void postToMainThread(Runnable task);
}
