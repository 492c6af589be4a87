/*
 * Holds one HandlerScheduler bound to the main looper, created once when the class is first
 * loaded. getMainLooper works from any thread, so the class can load from any thread.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import app.reactive.TaskScheduler;

public abstract class MainThreadSchedulers {
    
    public static final HandlerScheduler mainScheduler;

    static {
        Looper mainLooper = Looper.getMainLooper();
        mainScheduler = new HandlerScheduler(new Handler(mainLooper));
        // Read once mainScheduler is set: loading AndroidSchedulers first here asks JsonRequestTask for it.
        TaskScheduler scheduler = AndroidSchedulers.scheduler;
    }
}
