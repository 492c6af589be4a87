package r3;

import app.core.r_2;

// Stands in for Mobile Ads' ad request (AdRequest).
public final class e {
    public final r_2 builder;

    public e(r_2 builder) {
        this.builder = builder;
    }
}
