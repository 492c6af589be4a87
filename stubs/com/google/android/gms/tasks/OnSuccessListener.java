package com.google.android.gms.tasks;

// Stands in for the GMS Tasks success listener (OnSuccessListener).
public interface OnSuccessListener {
    void onSuccess(Object result);
}
