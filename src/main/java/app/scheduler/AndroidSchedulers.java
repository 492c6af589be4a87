/*
 * Holds the one TaskScheduler used for main-thread work. It is made once in the static initializer
 * from JsonRequestTask(0) and handed out by mainThread().
 */
package app.scheduler;

import app.errors.ExceptionUtils;
import app.reactive.TaskScheduler;

public abstract class AndroidSchedulers {
    public static final TaskScheduler scheduler;

    public static TaskScheduler mainThread() {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }
    static {
        JsonRequestTask schedulerCallable = new JsonRequestTask(0);

        try {
            // A null from call(), or any exception, becomes an error while the class loads, so
            // mainThread() is never reached without a scheduler.
            TaskScheduler createdScheduler = (TaskScheduler)schedulerCallable.call();
            if (createdScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }

            scheduler = createdScheduler;
        } catch (Throwable error) {
            throw ExceptionUtils.wrap(error);
        }


    }
}
