/*
 * Initialising calls no listener with real adapter status, and b() gives an empty map even before
 * e() runs, unlike Mobile Ads, which throws until initialize is called.
 */
package y3;

import android.content.Context;

import java.util.ArrayList;

import com.google.android.gms.ads.RequestConfiguration;
import java.util.Collections;
import java.util.Map;

import ui.InitListener;

// Stands in for Mobile Ads' internal settings manager (MobileAds.initialize): initialising only marks it done and tells the queued listeners.
public final class i2_2 {
    private static i2_2 instance;

    public final Object a = new Object();
    public final ArrayList<InitListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingManager f;
    public final RequestConfiguration g = new RequestConfiguration();

    public static synchronized i2_2 c() {
        if (instance == null) {
            instance = new i2_2();
        }
        return instance;
    }

    public final void a(Context context) {
        if (f == null) {
            f = new SettingManager();
        }
    }

    // getInitializationStatus: no adapters.
    public final Map<String, Object> b() {
        return Collections.emptyMap();
    }

    public final void e(Context context) {
        ArrayList<InitListener> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (InitListener listener : listeners) {
            listener.onInitializationComplete(b());
        }
    }
}
