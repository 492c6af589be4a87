package appset;

import android.os.Binder;

import tasks.TaskSource;

// Stands in for the app set ID callback binder: it holds the task source the answer completes.
public final class AppSetCallback extends Binder {
    public final TaskSource source;

    public AppSetCallback(TaskSource source) {
        this.source = source;
    }
}
