package com.google.android.gms.internal.ads;

// Stands in for a Mobile Ads value passed to v51.b and fx.c.
public final class g5_2 {
}
