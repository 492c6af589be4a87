package tasks;

import h5.o;

// Stands in for the GMS Tasks completion source (TaskCompletionSource): a is the task it completes.
public class TaskSource {
    public final o a = new o();

    public void setResult(Object result) {
        a.setResult(result);
    }

    // trySetResult
    public boolean c(Object result) {
        return a.setResult(result);
    }

    public void setException(Exception exception) {
        a.setException(exception);
    }
}
