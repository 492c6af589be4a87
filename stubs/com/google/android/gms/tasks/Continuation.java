package com.google.android.gms.tasks;

// Stands in for the GMS Tasks continuation (Continuation).
public interface Continuation {
    Object then(Task task);
}
