package app.rx.schedulers;

import static io.reactivex.rxjava3.schedulers.Schedulers.io;

import io.reactivex.rxjava3.core.Scheduler;

// Stands in for RxJava's Schedulers holder as the app reads it: io is RxJava 3's io() scheduler.
public final class Schedulers {
    public static final Scheduler io = io();
}
