package appset;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

// Stands in for the app set ID callback binder: it holds the task source the answer completes.
public final class AppSetCallback extends Binder {
    public final TaskCompletionSource source;

    public AppSetCallback(TaskCompletionSource source) {
        this.source = source;
    }
}
