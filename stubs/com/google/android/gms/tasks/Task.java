package com.google.android.gms.tasks;

import app.task.AsyncResult;
import app.task.CompleteListener;

import executor.ListenerExecutor;

// Stands in for the GMS Tasks task (Task): it completes once with a result or an exception, then runs its queued listeners.
public class Task implements AsyncResult {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    public final TaskCompletionListenerQueue listenerQueue = new TaskCompletionListenerQueue();

    // addOnCompleteListener: the listener runs on the main thread once the task is complete.
    public final Task addOnCompleteListener(CompleteListener listener) {
        ListenerExecutor executor = new ListenerExecutor();
        listenerQueue.add(task -> executor.execute(() -> listener.onTokenComplete(task)));
        flushIfComplete();
        return this;
    }

    public final boolean setResult(Object result) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
        }
        listenerQueue.flush(this);
        return true;
    }

    public final boolean setException(Exception exception) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.exception = exception;
        }
        listenerQueue.flush(this);
        return true;
    }

    // Runs the queued listeners if the task is already complete.
    public final void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final Object getResult() {
        // Returns the stored result even when incomplete or failed; the library throws
        // IllegalStateException before completion and RuntimeExecutionException on failure.
        synchronized (lock) {
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }
}
