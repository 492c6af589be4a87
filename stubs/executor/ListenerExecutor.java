package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Stands in for the GMS Tasks main-thread executor (TaskExecutors.MAIN_THREAD): posts each command to the main looper.
public class ListenerExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
