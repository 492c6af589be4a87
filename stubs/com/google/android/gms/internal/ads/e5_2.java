package com.google.android.gms.internal.ads;

// Stands in for Mobile Ads' future callback: A on failure, f on success.
public interface e5_2 {
    void A(Throwable throwable);

    void f(Object result);
}
