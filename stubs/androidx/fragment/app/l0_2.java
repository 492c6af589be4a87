// Stands in for androidx.fragment.app.FragmentManager (R8 name l0_2), over the host activity's platform
// android.app.FragmentManager; keeps the fields and calls BaseActivity's inlined commitNow reaches.
package androidx.fragment.app;

import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class l0_2 extends FragmentManager {
    public final android.app.FragmentManager m;
    public v p;             // mHost
    public boolean C;       // mDestroyed
    public boolean b;       // mExecutingActions
    public boolean D;       // mHavePendingDeferredStart
    public ArrayList<a_2> E = new ArrayList<>();      // mTmpRecords
    public ArrayList<Boolean> F = new ArrayList<>();  // mTmpIsPop
    public final Store c = new Store();               // mFragmentStore

    public l0_2(v host) {
        p = host;
        m = host.getFragmentManager();
    }

    public static boolean G(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public final r_2 A(String tag) {
        return (r_2) m.findFragmentByTag(tag);
    }

    public final List<r_2> D() {
        ArrayList<r_2> fragments = new ArrayList<>();
        for (android.app.Fragment fragment : m.getFragments()) {
            if (fragment instanceof r_2) {
                fragments.add((r_2) fragment);
            }
        }
        return fragments;
    }

    public final void v(boolean allowStateLoss) {
        if (b) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from main thread of fragment host");
        }
    }

    public final void Q(ArrayList<a_2> records, ArrayList<Boolean> isPop) {
        for (a_2 record : records) {
            record.transaction().commitNowAllowingStateLoss();
        }
    }

    public final void d() {
        b = false;
        E.clear();
        F.clear();
    }

    // The activity's onBackPressed drives back navigation: there is no back callback to update.
    public final void b0() {
    }

    // The platform manager starts deferred fragments itself.
    public final void Z() {
    }

    public static final class Store {
        // The platform manager keeps the active fragments; nothing is stored here.
        public final HashMap<String, r_2> b = new HashMap<>();
    }
}
