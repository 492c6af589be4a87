/*
 * Drives the splash screen under Robolectric through three cases. In the first, granted
 * permissions must yield Application.fcmKey, the default notification channel and the login
 * activity with its email and password fields shown. In the second, a storage refusal at SDK 32
 * must stop at the permission alert, and backing out of that dialog must finish the activity. The
 * third checks the class-load order of the app.scheduler classes. setUp starts the server through
 * AppRunner and clears the static Application.fcmKey before each case, and the screen cases poll
 * AppRunner.idleUntil with time limits rather than sleeping a fixed time.
 */
package yyy.banmalmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Build;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import yyy.banmalmode.activity.LoginActivity;
import yyy.banmalmode.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.startServer();
        // Application.fcmKey is static and outlives each test, so it is cleared here; a key left
        // by the granted-permissions case would otherwise make the denial case's assertNull fail.
        Application.fcmKey = null;
    }

    @Test
    public void grantedPermissionsLeadToTheTokenTheChannelAndTheLoginScreen() throws Exception {
        Activity splash = AppRunner.launch();
        assertTrue(splash instanceof SplashActivity);
        // Polls for up to 3000 ms until answerPermissions returns true, here answering the
        // splash's request with a grant.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.answerPermissions(splash, true), 3000));
        // A one-element array, because the lambda below cannot assign a local variable; it keeps
        // the activity found after the splash.
        Activity[] next = new Activity[1];
        assertTrue(AppRunner.idleUntil(() -> (next[0] = AppRunner.next(splash)) != null, 5000));

        assertNotNull(Application.fcmKey);
        NotificationManager notifications = splash.getSystemService(NotificationManager.class);
        // The channel is looked up by the id from resources, so a channel made under any other id
        // fails this check.
        assertNotNull(notifications.getNotificationChannel(splash.getString(R.string.default_notification_channel_id)));
        LoginActivity login = (LoginActivity) next[0];
        assertEquals(View.VISIBLE, login.binding.emailInput.getVisibility());
        assertEquals(View.VISIBLE, login.binding.passwordInput.getVisibility());
        assertTrue(AppRunner.shown(login).contains(login.getString(R.string.login)));
    }

    /** Before Android 13 the splash asks for storage; a refusal stops at the permission alert, and back there closes the app. */
    @Test
    public void aDeniedStoragePermissionShowsThePermissionAlert() throws Exception {
        // SDK_INT is saved so the finally block can put it back even when launch or an assertion
        // throws; 32 is below Android 13's level 33.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        Activity splash;
        try {
            splash = AppRunner.launch();
            assertTrue(AppRunner.idleUntil(() -> AppRunner.answerPermissions(splash, false), 3000));
            AppRunner.idle(300);
        } finally {
            // Restored as soon as the permission has been answered, so the checks below and later
            // tests run at the runner's own level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        String shown = AppRunner.shown(splash);
        assertTrue(shown, shown.contains(splash.getString(R.string.agree)));
        // Only the first line of the alert text, trimmed, is matched, so the check does not depend
        // on how the later lines appear in the shown text.
        assertTrue(shown, shown.contains(splash.getString(R.string.permission_alert_ment).split("\n")[0].trim()));
        // No following activity and no key: the refusal stops the splash before either happens.
        assertNull(AppRunner.next(splash));
        assertNull(Application.fcmKey);

        // The latest dialog is the permission alert just asserted; backing out of it must finish
        // the splash.
        ShadowDialog.getLatestDialog().onBackPressed();
        AppRunner.idle(100);
        assertTrue(splash.isFinishing());
    }

    /** Every request answers on the main-thread scheduler; its holder loads whether or not Schedulers loaded first. */
    @Test
    public void theMainThreadSchedulerLoadsBeforeTheSchedulersHolder() throws Exception {
        ClassLoader app = getClass().getClassLoader();
        // Defines every app.scheduler class itself from the app loader's .class bytes, so those
        // classes are loaded and initialized afresh however the app loader has already loaded
        // them; all other names go to the app loader.
        ClassLoader fresh = new ClassLoader(app) {
            @Override
            protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                Class<?> loaded = findLoadedClass(name);
                // findLoadedClass returns a class this loader already defined, so a second request
                // for the same name reuses it instead of defining it twice, which defineClass
                // would reject.
                if (loaded != null || !name.startsWith("app.scheduler.")) return loaded != null ? loaded : app.loadClass(name);
                try (InputStream in = app.getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] code = in.readAllBytes();
                    return defineClass(name, code, 0, code.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        // forName is told to initialize, so MainThreadSchedulers is fully initialized before
        // AndroidSchedulers is touched; that order is what the test covers.
        Object main = Class.forName("app.scheduler.MainThreadSchedulers", true, fresh).getField("mainScheduler").get(null);
        // AndroidSchedulers, loaded second in the same loader, must hold the very object that
        // mainScheduler holds.
        assertEquals(main, Class.forName("app.scheduler.AndroidSchedulers", true, fresh).getField("scheduler").get(null));
    }
}
