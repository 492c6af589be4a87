package com.google.android.gms.internal.ads;

// Stands in for a Mobile Ads receiver of g5_2 values: c keeps the last one.
public class fx {
    public g5_2 value;

    public void c(g5_2 value) {
        this.value = value;
    }
}
