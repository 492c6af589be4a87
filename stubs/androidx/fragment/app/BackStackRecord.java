// Stands in for androidx.fragment.app.BackStackRecord: records the ops and runs them as one
// platform transaction. Its custom animations are res/anim tweens, which a platform transaction can't
// take: the enter tween starts on the added fragment's view, the exit tween on the removed one's.
package androidx.fragment.app;

import android.app.FragmentTransaction;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

/**
 * Collects add, replace and remove ops, then turns them into one platform transaction the first
 * time transaction() runs; a second commit throws.
 */
public class BackStackRecord {
    public int mEnterAnim;
    public int mExitAnim;
    public int mPopEnterAnim;
    public int mPopExitAnim;
    public boolean mAddToBackStack;
    public final FragmentManager mManager;
    private final ArrayList<Object[]> ops = new ArrayList<>();
    private boolean committed;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    // op 1 = add, 2 = replace
    public final void doAddOp(int containerViewId, Fragment fragment, String tag, int op) {
        fragment.mTag = tag;
        ops.add(new Object[]{op, containerViewId, fragment, tag});
    }

    public final BackStackRecord remove(Fragment fragment) {
        ops.add(new Object[]{3, 0, fragment, null});
        return this;
    }

    public final boolean generateOps(ArrayList<BackStackRecord> records, ArrayList<Boolean> isPop) {
        records.add(this);
        isPop.add(false);
        return true;
    }

    public final int commitInternal(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction().commitAllowingStateLoss();
        } else {
            transaction().commit();
        }
        // This always returns -1, and mAddToBackStack is never read, whereas the library adds the
        // transaction to the back stack and returns its index.
        return -1;
    }

    final FragmentTransaction transaction() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        FragmentTransaction transaction = mManager.platformManager.beginTransaction();
        for (Object[] op : ops) {
            int cmd = (Integer) op[0];
            int containerViewId = (Integer) op[1];
            Fragment fragment = (Fragment) op[2];
            if (cmd == 3) {
                exit(fragment);
                transaction.remove(fragment);
                continue;
            }
            fragment.enterAnim = mEnterAnim;
            if (cmd == 1) {
                transaction.add(containerViewId, fragment, (String) op[3]);
            } else {
                for (android.app.Fragment old : mManager.platformManager.getFragments()) {
                    if (old.getId() == containerViewId) {
                        exit(old);
                    }
                }
                transaction.replace(containerViewId, fragment, (String) op[3]);
            }
        }
        return transaction;
    }

    // A view with a running tween stays drawn after its removal until the tween ends.
    private void exit(android.app.Fragment fragment) {
        View view = fragment.getView();
        if (mExitAnim != 0 && view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), mExitAnim));
        }
    }
}
