package app.reactive;

import app.disposable.Cancellable;
import app.task.DirectTask;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

// Stands in for RxJava's Scheduler under the app's name: an RxJava 3 Scheduler whose direct work goes to scheduleDirect(task, unit).
public abstract class TaskScheduler extends Scheduler {

    public abstract Cancellable scheduleDirect(DirectTask run, TimeUnit unit);

    @Override
    public abstract TaskWorker createWorker();

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // The delay is dropped, unlike RxJava's scheduleDirect, which waits it out.
        return scheduleDirect(run::run, unit);
    }
}
