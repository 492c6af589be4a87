package com.google.android.gms.tasks;

// Stands in for the GMS Tasks completion listener as the merged callback class implements it (OnCompleteListener).
public interface OnCompleteListener {
    void onComplete(Task task);
}
