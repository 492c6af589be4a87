package y3;

import r3.n_2;

// Stands in for Mobile Ads' request-configuration parcel.
public final class t2 {
    public final n_2 configuration;

    public t2(n_2 configuration) {
        this.configuration = configuration;
    }
}
