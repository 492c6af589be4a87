package y3;

import com.google.android.gms.internal.ads.kj;

// Stands in for Mobile Ads' client singleton: q_2.d.c is its flag registry.
public final class q_2 {
    public static final q_2 d = new q_2();

    public final kj c = new kj();
}
