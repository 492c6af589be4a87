package com.google.android.datatransport.cct;

import app.core.TaggedHolder;

// Stands in for the CCT transport backend (CctTransportBackend): its request encoder and read timeout.
public class CctTransportBackend {
    public final TaggedHolder dataEncoder;
    public final int readTimeout;

    public CctTransportBackend(TaggedHolder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }
}
