package com.google.android.gms.common.api;

// Stands in for the GMS API status: code is the status code.
public final class Status {
    public final int code;

    public Status(int code) {
        this.code = code;
    }
}
