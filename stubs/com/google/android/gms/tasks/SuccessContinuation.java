package com.google.android.gms.tasks;

// Stands in for the GMS Tasks success continuation (SuccessContinuation).
public interface SuccessContinuation {
    Task then(Object result);
}
