/*
 * Main screen: after inflating the main layout it runs the ads SDK setup under the setting
 * manager's locks, loads a banner into adView, shows the BanmalPan fragment and, when started from
 * a board push, adds that post's detail fragment. onResume asks for the storage or media
 * permissions whenever they are missing, and onRequestPermissionsResult shows a permission alert
 * if any of them was denied.
 */
package yyy.banmalmode.activity;

import a4.d0_2;
import androidx.core.app.ActivityCompat;

import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.board.BanmalPanFragment;
import app.board.BoardDetailFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.cq;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.kj;
import com.google.android.gms.internal.ads.rw;

import app.databinding.ActivityMainBinding;

import app.core.r_2;

import app.rx.observers.CallbackObserver;

import ui.AdListenerImpl;
import app.ui.BaseActivity;
import ui.InitListener;

import y3.g2_2;
import y3.h2_2;
import y3.i2_2;
import y3.q_2;
import y3.t2;

import yyy.banmalmode.R;

public class MainActivity extends BaseActivity {

    public static final int INITIAL_STATE;

    public ActivityMainBinding binding;

    public CallbackObserver subscription;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // LayoutInflater 설정
        LayoutInflater inflater = getLayoutInflater();
        // 데이터 바인딩 설정
        binding = (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, null);

        // Set up click listener
        binding.setActivity(this);

        // Set content view
        setContentView(binding.mRoot);

        // Set up ad
        InitListener initListener = new InitListener();
        i2_2 settingManager = i2_2.c();
        // Only the first caller starts the initialization; later listeners are queued
        boolean startInitialization = false;
        // Under the lock on a: if c is already set, the listener is only queued in b; if neither c
        // nor d is set, this call sets c, queues the listener and goes on to run the setup; if d
        // is set, b() is called at once instead.
        synchronized (settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initListener);
            } else if (!settingManager.d) {
                settingManager.c = true;
                settingManager.b.add(initListener);
                startInitialization = true;
            } else {
                settingManager.b();
            }
        }
        // The setup runs after the first lock is released, under a separate lock on e, and only in
        // the call that set c above.
        if (startInitialization) {
            synchronized (settingManager.e) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    settingManager.a(this);
                    settingManager.f.o3(new h2_2(settingManager));
                    settingManager.f.I0(new cq());
                    RequestConfiguration requestConfiguration = settingManager.g;
                    // The request configuration is passed on only when the child-directed or the
                    // under-age tag differs from -1; with both at -1 that call is skipped.
                    if (requestConfiguration.tagForChildDirectedTreatment != -1 || requestConfiguration.tagForUnderAgeOfConsent != -1) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            settingManager.f.t2(new t2(requestConfiguration));
                        } catch (RemoteException exception) {
                            d0_2.h("Unable to set request configuration parcel.", exception);
                        }
                    }
                } catch (RemoteException exception) {
                    // A RemoteException from any step in the try is logged here, and the code
                    // after the catch still runs, so the thread choice below happens either way.
                    d0_2.k("MobileAdsSettingManager initialization failed", exception);
                }
                kj.b(this);
                // The thread for the last step depends on two flags and the A8 value: jk.a with A8
                // sends g2_2 with 0 to rw.a, jk.b with A8 sends g2_2 with 1 to rw.b, and otherwise
                // settingManager.e runs on the calling thread.
                if ((Boolean) jk.a.m() && (Boolean) q_2.d.c.a(kj.A8)) {
                    d0_2.e("Initializing on bg thread");
                    rw.a.execute(new g2_2(settingManager, this, 0));
                } else if ((Boolean) jk.b.m() && (Boolean) q_2.d.c.a(kj.A8)) {
                    rw.b.execute(new g2_2(settingManager, this, 1));
                } else {
                    d0_2.e("Initializing on calling thread");
                    settingManager.e(this);
                }
            }
        }

        // The banner request is built from r_2 with 14 and loaded before the ad listener is
        // attached two lines below.
        r_2 adRequestBuilder = new r_2(14);
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        binding.adView.loadAd(adRequest);

        String pushType = getIntent().getStringExtra("pushType");
        String pushData = getIntent().getStringExtra("pushData");

        binding.adView.setAdListener(new AdListenerImpl());

        showBanmalpanFragment();

        // Only a pushType of board opens a detail view; Integer.parseInt throws
        // NumberFormatException if pushData is missing or not a whole number, and that exception
        // leaves onCreate.
        if ("board".equals(pushType)) {
            new BoardDetailFragment();
            int boardNo = Integer.parseInt(pushData);
            BoardDetailFragment boardFragment = new BoardDetailFragment();
            Bundle bundle = new Bundle();
            // The post number reaches the fragment through its arguments bundle under the key
            // boardNo.
            bundle.putInt("boardNo", boardNo);
            boardFragment.setArguments(bundle);

            String fragmentTag = "TAG_FRAGMENT_BOARD_VIEW";
            // The detail goes into fragmentAllLayout, a different container from the
            // fragmentLayout that showBanmalpanFragment has just filled.
            int container = R.id.fragmentAllLayout;
            int animatorType = R.anim.anim_fade_out;
            addFragment(boardFragment, fragmentTag, container, animatorType);
        }
    }

    /**
     * Switches the menu bars to the main menu, removes alert fragments, then puts a new
     * BanmalPanFragment into fragmentLayout with fade animations on enter and exit and none on
     * pop.
     */
    public final void showBanmalpanFragment() {
        binding.mainMenuLayout.setVisibility(View.VISIBLE);
        binding.subMenuLayout.setVisibility(View.GONE);
        removeAlertFragments();

        BanmalPanFragment banmalpanFragment = new BanmalPanFragment();
        hideKeyboard();

        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);

        int enterAnimation = R.anim.anim_fade_in;
        int exitAnimation = R.anim.anim_fade_out;
        int popEnterAnim = 0;
        int popExitAnim = 0;
        fragmentTransaction.mEnterAnim = enterAnimation;
        fragmentTransaction.mExitAnim = exitAnimation;
        fragmentTransaction.mPopEnterAnim = popEnterAnim;
        fragmentTransaction.mPopExitAnim = popExitAnim;

        int containerViewId = R.id.fragmentLayout;
        String tag = "TAG_FRAGMENT_BANMALPAN";
        int opCommand = 2;
        fragmentTransaction.doAddOp(containerViewId, banmalpanFragment, tag, opCommand);

        // Passing true commits while allowing state loss, so the transaction does not throw if the
        // activity's state has already been saved.
        fragmentTransaction.commitInternal(true);
    }

    @Override
    public final void onBackPressed() {
        handleBackPress();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // this.requestCode is the activity's inherited field, not the parameter of the same name;
        // results for any other code are ignored here.
        if (requestCode == this.requestCode) {
            if (hasDeniedPermission(permissions, grantResults)) {
                showAlert("TAG_ALERT_PERMISSION", getString(R.string.permission_alert_ment), getString(R.string.agree), true, false);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // On API 33 (TIRAMISU) and above, modernPermissions is requested; on older versions,
        // storagePermissions. The check runs on every resume, so the request repeats while the
        // permissions are still missing.
        String[] nowPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? modernPermissions
                : storagePermissions;
        // 권한이 허용되지 않으면 사용자에게 권한 요청
        if (!hasPermissions(this)) {
            // 사용자가 권한을 거부한 경우는 onRequestPermissionsResult에서 처리
            ActivityCompat.requestPermissions(this, nowPermission, requestCode);
        }
    }
}
