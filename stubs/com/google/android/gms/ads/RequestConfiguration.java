package com.google.android.gms.ads;

// Stands in for Mobile Ads' request configuration (RequestConfiguration): a and b are the child-directed and under-age tags, -1 when unset.
public final class RequestConfiguration {
    public int a = -1;
    public int b = -1;
}
