package com.google.android.gms.tasks;

import app.task.AsyncResult;
import app.task.CompleteListener;

import executor.ListenerExecutor;
import h5.n_2;

// Stands in for the GMS Tasks task (Task): it completes once with a result or an exception, then runs its queued listeners.
public class Task implements AsyncResult {
    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public Object e;
    public Exception f;
    public final n_2 x = new n_2();

    // addOnCompleteListener: the listener runs on the main thread once the task is complete.
    public final Task a(CompleteListener listener) {
        ListenerExecutor executor = new ListenerExecutor();
        x.b(task -> executor.execute(() -> listener.onTokenComplete(task)));
        i();
        return this;
    }

    public final boolean setResult(Object result) {
        synchronized (a) {
            if (c) {
                return false;
            }
            c = true;
            e = result;
        }
        x.a(this);
        return true;
    }

    public final boolean setException(Exception exception) {
        synchronized (a) {
            if (c) {
                return false;
            }
            c = true;
            f = exception;
        }
        x.a(this);
        return true;
    }

    // Runs the queued listeners if the task is already complete.
    public final void i() {
        synchronized (a) {
            if (!c) {
                return;
            }
        }
        x.a(this);
    }

    public final boolean isSuccessful() {
        synchronized (a) {
            return c && !d && f == null;
        }
    }

    @Override
    public final boolean succeeded() {
        return isSuccessful();
    }

    @Override
    public final Object getValue() {
        synchronized (a) {
            return e;
        }
    }

    public final Exception getException() {
        synchronized (a) {
            return f;
        }
    }
}
