package com.google.android.datatransport.cct;

import app.core.TaggedHolder;

// Stands in for the CCT transport backend (CctTransportBackend): its request encoder and read timeout.
public class CctTransportBackend {
    public final TaggedHolder a;
    public final int g;

    public CctTransportBackend(TaggedHolder a, int g) {
        this.a = a;
        this.g = g;
    }
}
