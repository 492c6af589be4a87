package com.google.android.gms.internal.ads;

import android.content.Context;

// Stands in for Mobile Ads' flag registry: b(Context) loads nothing, a(flag) reads a flag's value.
public final class kj {
    public static final jk A8 = new jk(Boolean.FALSE);

    public static void b(Context context) {
    }

    public Object a(Object flag) {
        return ((jk) flag).m();
    }
}
