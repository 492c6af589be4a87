package com.google.android.gms.internal.measurement;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

// Stands in for the transport library's backend-factory lookup (kind 28): "cct" is the only backend name.
public final class k3_2 {
    public final Context context;
    public final int kind;

    public k3_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public CctBackendFactory p(String name) {
        return "cct".equals(name) ? new CctBackendFactory() : null;
    }
}
