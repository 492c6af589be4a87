package app.thread;

import android.os.Process;

// Stands in for GMS's NamedThreadFactory runnable wrapper: sets the thread's priority, then runs the task.
public final class RunnableWrapper implements Runnable {
    private final Runnable task;
    private final int priority;

    public RunnableWrapper(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        task.run();
    }
}
