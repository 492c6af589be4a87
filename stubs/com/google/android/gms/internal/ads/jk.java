package com.google.android.gms.internal.ads;

// Stands in for a Mobile Ads flag: m() is its value; a and b (initialise on a background thread) are off.
public final class jk {
    public static final jk a = new jk(Boolean.FALSE);
    public static final jk b = new jk(Boolean.FALSE);

    private final Object value;

    public jk(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
