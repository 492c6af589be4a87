package com.google.android.gms.tasks;

// Stands in for the GMS Tasks completion source (TaskCompletionSource): task is the task it completes.
public class TaskCompletionSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        // A second completion is ignored here; the library throws.
        task.setResult(result);
    }

    public boolean trySetResult(Object result) {
        return task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
