package com.google.android.gms.internal.ads;

// Stands in for Mobile Ads' adapter creator.
public final class cq {
}
