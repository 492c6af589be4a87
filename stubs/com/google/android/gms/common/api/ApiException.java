package com.google.android.gms.common.api;

// Stands in for the GMS API failure (ApiException): status carries the code.
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // The library adds ": " and the status message.
        super(String.valueOf(status.code));
        this.status = status;
    }
}
