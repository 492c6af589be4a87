package com.google.android.gms.common.api;

// Stands in for the GMS OAuth scope.
public final class Scope {
    public final String name;
    public final int version;

    public Scope(String name, int version) {
        this.name = name;
        this.version = version;
    }
}
