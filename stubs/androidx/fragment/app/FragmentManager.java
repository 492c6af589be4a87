// Stands in for androidx.fragment.app.FragmentManager, over the host activity's platform
// android.app.FragmentManager; keeps the fields and calls BaseActivity's inlined commitNow reaches.
package androidx.fragment.app;

import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Wraps the host's platform fragment manager: lookups read its fragments, and
 * removeRedundantOperationsAndExecute commits each recorded transaction at once, allowing state
 * loss.
 */
public class FragmentManager {
    public final android.app.FragmentManager platformManager;
    public FragmentActivity mHost;
    public boolean mDestroyed;
    public boolean mExecutingActions;
    public boolean mHavePendingDeferredStart;
    public ArrayList<BackStackRecord> mTmpRecords = new ArrayList<>();
    public ArrayList<Boolean> mTmpIsPop = new ArrayList<>();
    public final FragmentStore mFragmentStore = new FragmentStore();

    public FragmentManager(FragmentActivity host) {
        mHost = host;
        platformManager = host.getFragmentManager();
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public final Fragment findFragmentByTag(String tag) {
        return (Fragment) platformManager.findFragmentByTag(tag);
    }

    public final List<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (android.app.Fragment fragment : platformManager.getFragments()) {
            if (fragment instanceof Fragment) {
                fragments.add((Fragment) fragment);
            }
        }
        return fragments;
    }

    public final void ensureExecReady(boolean allowStateLoss) {
        if (mExecutingActions) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from main thread of fragment host");
        }
    }

    public final void removeRedundantOperationsAndExecute(ArrayList<BackStackRecord> records, ArrayList<Boolean> isPop) {
        // Every record is committed as is, and isPop is ignored, where the library first merges
        // redundant ops and runs pops in reverse.
        for (BackStackRecord record : records) {
            record.transaction().commitNowAllowingStateLoss();
        }
    }

    public final void cleanupExec() {
        mExecutingActions = false;
        mTmpRecords.clear();
        mTmpIsPop.clear();
    }

    // The activity's onBackPressed drives back navigation: there is no back callback to update.
    public final void updateOnBackPressedCallbackEnabled() {
    }

    // The platform manager starts deferred fragments itself.
    public final void startPendingDeferredFragments() {
    }

    public static final class FragmentStore {
        // The platform manager keeps the active fragments; nothing is stored here.
        public final HashMap<String, Fragment> mActive = new HashMap<>();
    }
}
