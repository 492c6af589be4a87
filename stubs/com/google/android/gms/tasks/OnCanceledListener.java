package com.google.android.gms.tasks;

// Stands in for the GMS Tasks cancel listener (OnCanceledListener).
public interface OnCanceledListener {
    void onCanceled();
}
