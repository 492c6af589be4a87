package y3;

import com.google.android.gms.ads.RequestConfiguration;

// Stands in for Mobile Ads' request-configuration parcel.
public final class t2 {
    public final RequestConfiguration configuration;

    public t2(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
