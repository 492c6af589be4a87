package com.google.android.gms.tasks;

// Stands in for the GMS Tasks failure listener (OnFailureListener).
public interface OnFailureListener {
    void onFailure(Exception exception);
}
