/*
 * Runs tasks on the thread of the Android Handler it is given. scheduleDirect wraps a task in a
 * ScheduledRunnable, posts it as a message and returns the wrapper so the caller can remove it
 * before it runs. createWorker hands out HandlerWorkers that share the same handler and async
 * setting.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import app.disposable.Cancellable;
import app.reactive.TaskScheduler;
import app.reactive.TaskWorker;
import app.task.DirectTask;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends TaskScheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        // This constructor always marks messages asynchronous.
        this.async = true;
    }

    @Override
    public final Cancellable scheduleDirect(DirectTask run, TimeUnit unit) {
        if(unit == null) {
            throw new NullPointerException("unit == null");
        }

        ScheduledRunnable schedulerRun = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, schedulerRun);

        if(this.async) {
            // On Android, asynchronous messages are not held back by synchronization barriers in
            // the handler's queue.
            message.setAsynchronous(true);
        }

        // unit.toMillis(0) is always 0, so the task is posted with no delay whatever the unit, and
        // unit only has to be non-null.
        handler.sendMessageDelayed(message, unit.toMillis(0));
        return schedulerRun;
    }

    @Override
    public final TaskWorker createWorker() {
        return new HandlerWorker(handler, async);
    }

}
