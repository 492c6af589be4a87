package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import app.reactive.TaskScheduler;

public abstract class MainThreadSchedulers {
    
    public static final HandlerScheduler mainScheduler;

    static {
        Looper mainLooper = Looper.getMainLooper();
        TaskScheduler scheduler = Schedulers.scheduler;
        mainScheduler = new HandlerScheduler(new Handler(mainLooper));
    }
}
