package app.task;

// Stands in for the task RxJava hands to Scheduler.scheduleDirect: a Runnable.
public interface DirectTask extends Runnable {
}
