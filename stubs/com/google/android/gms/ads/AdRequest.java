package com.google.android.gms.ads;

import app.core.r_2;

// Stands in for Mobile Ads' ad request (AdRequest).
public final class AdRequest {
    public final r_2 builder;

    public AdRequest(r_2 builder) {
        this.builder = builder;
    }
}
