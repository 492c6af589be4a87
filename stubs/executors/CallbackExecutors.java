package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Stands in for Glide's Executors: callbackExecutor posts to the main looper.
public final class CallbackExecutors {
    public static final Executor callbackExecutor = new Handler(Looper.getMainLooper())::post;
}
