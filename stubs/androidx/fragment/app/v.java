// Stands in for androidx.fragment.app.FragmentActivity (R8 name v), on the platform Activity.
package androidx.fragment.app;

import android.app.Activity;

public class v extends Activity {
    private l0_2 fragmentManager;

    // getSupportFragmentManager
    public final l0_2 k() {
        if (fragmentManager == null) {
            fragmentManager = new l0_2(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        k().C = true;
    }
}
