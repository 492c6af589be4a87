package com.google.android.datatransport.cct;

import app.cache.Backend;
import app.cache.BackendContext;

// Stands in for the transport library's CCT backend factory: there is no backend to send to.
public final class CctBackendFactory {
    public Backend create(BackendContext context) {
        return null;
    }
}
