package app.reactive;

import app.disposable.Cancellable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

// Stands in for RxJava's Scheduler.Worker under the app's name: schedule(run, unit) does the work, cancel() is dispose().
public abstract class TaskWorker extends Scheduler.Worker {
    private volatile boolean cancelled;

    public abstract Cancellable schedule(Runnable run, TimeUnit unit);

    public abstract void cancel();

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        // The delay is dropped, unlike Scheduler.Worker, which runs the task after it.
        return schedule(run, unit);
    }

    @Override
    public void dispose() {
        cancelled = true;
        cancel();
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }
}
