package com.google.android.gms.tasks;

// Stands in for the GMS Tasks completion source (TaskCompletionSource): a is the task it completes.
public class TaskCompletionSource {
    public final Task a = new Task();

    public void setResult(Object result) {
        a.setResult(result);
    }

    public boolean trySetResult(Object result) {
        return a.setResult(result);
    }

    public void setException(Exception exception) {
        a.setException(exception);
    }
}
