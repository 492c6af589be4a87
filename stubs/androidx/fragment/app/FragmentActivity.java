// Stands in for androidx.fragment.app.FragmentActivity, on the platform Activity.
package androidx.fragment.app;

import android.app.Activity;

/**
 * One lazy FragmentManager, flagged destroyed after onDestroy.
 */
public class FragmentActivity extends Activity {
    private FragmentManager fragmentManager;

    public final FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().mDestroyed = true;
    }
}
