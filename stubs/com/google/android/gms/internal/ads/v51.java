package com.google.android.gms.internal.ads;

// Stands in for a Mobile Ads callback that takes a g5_2.
public interface v51 {
    void b(g5_2 value);
}
