package com.google.android.gms.tasks;

// Stands in for the GMS Tasks wrapper of a task's failure (RuntimeExecutionException).
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Exception cause) {
        super(cause);
    }
}
