package com.google.android.gms.ads;

// Stands in for Mobile Ads' request configuration (RequestConfiguration): the child-directed and under-age tags, -1 when unset.
public final class RequestConfiguration {
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
