package com.google.android.datatransport.cct;

import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

// Stands in for the transport library's CCT backend factory: there is no backend to send to.
public final class CctBackendFactory {
    public TransportBackend create(CreationContext context) {
        // The library's factory builds a CctTransportBackend here.
        return null;
    }
}
