/*
 * Base for the app's screens. It checks runtime permissions, shows alert dialogs and a loading
 * overlay, and trims Glide's caches under memory pressure. It also drives overlay fragments whose
 * tags are among the first eight of Application.fragmentTags. addFragment and closeFragment build
 * BackStackRecord transactions directly and hide the keyboard first. handleBackPress uses
 * isManagedTag to choose between closing the top overlay and the double-press exit. The permission
 * arrays, picked by SDK level, feed hasPermissions here and the permission request in
 * SplashCallbacks.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.BaseCompatActivity;
import app.board.AlertDialogFragment;
import app.board.BaseBoardFragment;
import app.fragment.BackHandlingFragment;
import app.tasks.ScreenRunnable;
import app.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import yyy.banmalmode.Application;
import yyy.banmalmode.R;
import yyy.banmalmode.activity.MainActivity;

abstract public class BaseActivity extends BaseCompatActivity {


    /**
     * Used as the pop animation ids in closeFragment, where 0 means no animation.
     */
    public final static int ZERO = 0;

    /**
     * Permission set checked below Android 13 (TIRAMISU).
     */
    public final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Permission set checked on Android 13 and later.
     */
    public final String[] modernPermissions = new String[]{"android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_IMAGES"};
    /**
     * Request code passed with permission requests, as SplashCallbacks does.
     */
    public final int requestCode = 1;
    /**
     * Time of the first back press in the current exit sequence; handleBackPress compares the
     * second press against it.
     */
    public long lastBackPressTime;
    public int backPressCount;

    /**
     * Returns true when any permission was denied, skipping READ_MEDIA_IMAGES and
     * POST_NOTIFICATIONS everywhere and READ_EXTERNAL_STORAGE on Android 13+. grantResults must
     * run parallel to permission and be at least as long. Example: on API 33, denying only
     * POST_NOTIFICATIONS and READ_EXTERNAL_STORAGE gives false.
     */
    public static boolean hasDeniedPermission(String[] permission, int[] grantResults) {
        boolean denied = false;
        for (int i = 0; i < permission.length; i++) {
            if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permission[i].equals("android.permission.READ_EXTERNAL_STORAGE")) && !permission[i].equals("android.permission.READ_MEDIA_IMAGES") && !permission[i].equals("android.permission.POST_NOTIFICATIONS") && PackageManager.PERMISSION_DENIED == grantResults[i]) {
                denied = true;
                break;
            }
        }
        return denied;
    }

    /**
     * A null tag is never managed. Only the first eight entries of Application.fragmentTags are
     * compared, so that array must hold at least eight.
     */
    public static boolean isManagedTag(String tag) {
        boolean managed = false;
        if (tag != null) {
            String[] tags = Application.fragmentTags;

            for (int i = 0; i < 8; ++i) {
                if (tag.equals(tags[i])) {
                    managed = true;
                    break;
                }
            }
        }

        return managed;
    }

    public BaseActivity() {
    }

    /**
     * The dialog reads its text and the two finish flags from the argument Bundle. warningMent is
     * always empty here, and every alert is shown under the tag TAG_FRAGMENT_ALERT.
     */
    public final void showAlert(String tag, String ment, String agree, boolean backTouchFinishFlag, boolean agreeFinishFlag) {
        new AlertDialogFragment();
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("alertTag", tag);
        bundle.putString("ment", ment);
        bundle.putString("warningMent", "");
        bundle.putString("agree", agree);
        bundle.putBoolean("backTouchFinishFlag", backTouchFinishFlag);
        bundle.putBoolean("agreeFinishFlag", agreeFinishFlag);
        fragment.setArguments(bundle);
        fragment.show(this.getSupportFragmentManager(), "TAG_FRAGMENT_ALERT");
    }

    /**
     * Shows a fragment right away, with a fade-in enter animation and the caller's exit animation.
     */
    public final void addFragment(BaseBoardFragment fragment, String tag, int containerViewId, int exitAnimation) {
        this.hideKeyboard();
        FragmentManager manager = this.getSupportFragmentManager();
        manager.getClass();
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.mEnterAnim = R.anim.anim_fade_in;
        transaction.mExitAnim = exitAnimation;
        transaction.mPopEnterAnim = 0;
        transaction.mPopExitAnim = 0;
        Fragment existing = this.findFragment(tag);
        // When a fragment with this tag already exists, op 2 (replace in androidx) is used, and it
        // needs a real container. Otherwise op 1 adds the fragment.
        if (existing != null) {
            if (containerViewId == 0) {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }

            transaction.doAddOp(containerViewId, fragment, tag, 2);
        } else {
            transaction.doAddOp(containerViewId, fragment, tag, 1);
        }

        // A new record is never marked for the back stack, so the throwing branch is not reached
        // from this method.
        if (transaction.mAddToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        } else {
            // Execute the transaction right away instead of scheduling it
            FragmentManager owner = transaction.mManager;
            // If the host is gone or the manager is destroyed, nothing runs and the fragment is
            // silently not shown.
            if (owner.mHost != null && !owner.mDestroyed) {
                owner.ensureExecReady(true);
                transaction.generateOps(owner.mTmpRecords, owner.mTmpIsPop);
                owner.mExecutingActions = true;

                try {
                    // cleanupExec runs in finally so the manager's executing state is reset even
                    // if an operation throws.
                    owner.removeRedundantOperationsAndExecute(owner.mTmpRecords, owner.mTmpIsPop);
                } finally {
                    owner.cleanupExec();
                }

                owner.updateOnBackPressedCallbackEnabled();
                // Fragments whose start was deferred during execution are started now rather than
                // left pending.
                if (owner.mHavePendingDeferredStart) {
                    owner.mHavePendingDeferredStart = false;
                    owner.startPendingDeferredFragments();
                }

                // Drops null entries left in the active fragment map after removals.
                owner.mFragmentStore.mActive.values().removeAll(Collections.singleton((Object)null));
            }
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        Glide imageLoader = Glide.get(this);
        imageLoader.getClass();
        char[] chars = Util.CHARS;
        boolean onMainThread;
        // Glide's cache clearing must run on the main thread; any other thread gets an
        // IllegalArgumentException.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onMainThread = true;
        } else {
            onMainThread = false;
        }

        if (!onMainThread) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        } else {
            // Empties the memory cache, the bitmap pool and the array pool completely, not just
            // down to a level.
            imageLoader.memoryCache.trimToSize(0L);
            imageLoader.bitmapPool.clearMemory();
            LruArrayPool pool = imageLoader.arrayPool;
            synchronized (pool) {
                pool.evictTo(0);
            }
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Lets Glide decide how much to release for this trim level.
        Glide.get(this).trimMemory(level);
    }

    public final Fragment findFragment(String tag) {
        return this.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Returns false at the first permission that is not granted. An empty set would return true.
     */
    public final boolean hasPermissions(FragmentActivity context) {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = this.modernPermissions;
        } else {
            permissions = this.storagePermissions;
        }

        int length = permissions.length;
        for (int i = 0; i < length; ++i) {
            if (context.checkCallingOrSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a focused view's window token. With no focus or no service, nothing
        // happens.
        if (inputMethodManager != null && this.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    public final void showLoading() {
        // The layout must contain loadingLayout, otherwise findViewById returns null and this
        // throws.
        findViewById(R.id.loadingLayout).setVisibility(View.VISIBLE);
    }

    /**
     * Back handling has two paths. When any managed overlay is present, the top one is handled.
     * Otherwise a double-press exit runs.
     */
    public final void handleBackPress() {
        List<Fragment> destinations = this.getSupportFragmentManager().getFragments();
        ArrayList<String> managedTags = new ArrayList<>();
        boolean handled = false;

        // Collects the managed tags in fragment-manager order, so the last entry is the topmost
        // overlay.
        for (int idx = 0; idx < destinations.size(); idx++) {
            String targetTag = destinations.get(idx).mTag;
            if (isManagedTag(targetTag)) {
                managedTags.add(targetTag);
            }
        }

        if (managedTags.size() != 0) {
            // Walks from the top down. The first BackHandlingFragment found handles back itself;
            // otherwise the first managed fragment is closed. Unmanaged fragments above it are
            // passed over.
            for (int idx = destinations.size() - 1; idx >= 0; idx--) {
                Fragment fragment = destinations.get(idx);
                if (fragment instanceof BackHandlingFragment) {
                    ((BackHandlingFragment) destinations.get(idx)).handleBack();
                    handled = true;
                    break;
                }

                if (isManagedTag(fragment.mTag)) {
                    // These four tags restore the main menu and hide the sub menu. They cast this
                    // to MainActivity, so they may only appear in that activity.
                    if (fragment.mTag.equals("TAG_FRAGMENT_BOARD_SEARCH") || fragment.mTag.equals("TAG_FRAGMENT_SHOP") || fragment.mTag.equals("TAG_FRAGMENT_MY_BOARD") || fragment.mTag.equals("TAG_FRAGMENT_BOARD_BOOKMARK")) {
                        MainActivity mainActivity = (MainActivity) this;
                        mainActivity.binding.mainMenuLayout.setVisibility(View.VISIBLE);
                        mainActivity.binding.subMenuLayout.setVisibility(View.GONE);
                    }

                    closeFragment(destinations.get(idx));
                    break;
                }
            }
        } else {
            // Two presses within two seconds close the app
            ++this.backPressCount;
            long currentTime = System.currentTimeMillis();
            // The first press records the time, shows the close message and starts ScreenRunnable
            // 13 on a new thread.
            if (this.backPressCount == 1) {
                this.lastBackPressTime = System.currentTimeMillis();
                ToastUtil.showToast(this, this.getString(R.string.app_close_msg));
                (new Thread(new ScreenRunnable(13, this))).start();
            } else if (this.backPressCount == 2 && currentTime - this.lastBackPressTime <= 2000L) {
                this.finish();
            }
        }

        // Unless a BackHandlingFragment took the press, the closed overlay's tag is dropped and
        // the new top overlay gets onResume. Example: tags A,B close B and resume A. With no
        // managed tags nothing happens.
        if (!handled) {
            if (managedTags.size() > 0) {
                managedTags.remove(managedTags.size() - 1);
            }

            int lastIndex = managedTags.size() - 1;
            if (lastIndex > -1) {
                this.findFragment(managedTags.get(lastIndex)).onResume();
            }
        }

    }

    /**
     * Removes every fragment with a managed tag in one transaction, whatever the fragment type.
     */
    public final void removeAlertFragments() {
        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        FragmentManager manager = this.getSupportFragmentManager();
        manager.getClass();
        BackStackRecord transaction = new BackStackRecord(manager);

        for (int i = 0; i < fragments.size(); i++) {
            String tag = fragments.get(i).mTag;
            if (isManagedTag(tag)) {
                Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
        }
        // Commits while allowing state loss, so this can run after the activity state is saved;
        // the removal is scheduled rather than run at once.
        transaction.commitInternal(true);
    }

    /**
     * Removes one fragment with fade animations and commits allowing state loss. Because the
     * removal is scheduled, the fragment may still be listed right after this returns.
     */
    public final void closeFragment(Fragment fragment) {
        this.hideKeyboard();
        FragmentManager manager = this.getSupportFragmentManager();
        manager.getClass();
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.mEnterAnim = R.anim.anim_fade_in;
        transaction.mExitAnim = R.anim.anim_fade_out;
        transaction.mPopEnterAnim = ZERO;
        transaction.mPopExitAnim = ZERO;
        transaction.remove(fragment);
        transaction.commitInternal(true);
    }

    public final void hideLoading() {
        findViewById(R.id.loadingLayout).setVisibility(View.GONE);

    }

    /**
     * Variant of showAlert that passes an extra data string. It sets no warningMent and no finish
     * flags, so the dialog sees them as absent.
     */
    public final void showAlertWithData(String tag, String ment, String agree, String data) {
        new AlertDialogFragment();
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("alertTag", tag);
        bundle.putString("ment", ment);
        bundle.putString("agree", agree);
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        fragment.show(this.getSupportFragmentManager(), "TAG_FRAGMENT_ALERT");
    }
}
