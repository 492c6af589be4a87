package y3;

import com.google.android.gms.internal.ads.cq;

// Stands in for Mobile Ads' settings-manager service (i2_2.f): it takes what it is given and does nothing.
public final class SettingManager {
    public final void o3(h2_2 listener) {
    }

    public final void I0(cq adapterCreator) {
    }

    public final void t2(t2 configuration) {
    }
}
