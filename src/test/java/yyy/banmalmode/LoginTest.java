/*
 * Checks logging in from the login screen and the splash's automatic login, both against the stub
 * server. Each test first creates an account through AppRunner.signUp, the way another phone
 * would. It then either types the account on the login screen or writes it into the "login"
 * preferences as the app stores it. The test then follows the activity that opens next. Stored
 * passwords are compared in their ToastUtil.encodePassword form, which is the form the app keeps.
 */
package yyy.banmalmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.ToastUtil;
import yyy.banmalmode.activity.LoginActivity;
import yyy.banmalmode.activity.MainActivity;
import yyy.banmalmode.activity.SplashActivity;

/** Logging in on the login screen, and the splash's auto-login with the stored account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Static counter shared by every test in the class, so each account's address differs from the
     * ones made before it.
     */
    private static int accounts;

    @Before
    public void setUp() throws Exception {
        AppRunner.startServer();
        // Each test starts without a session, so the token checks below only see what this test's
        // login set.
        Application.userToken = null;
    }

    /** A new account on the server (as another phone made it); answers its e-mail. */
    private static String account(String password) throws Exception {
        String email = "login" + ++accounts + "@test.kr";
        // The 11 passed on is an area number, the same one the join tests use for 강남구.
        AppRunner.signUp(email, password, 11);
        return email;
    }

    /**
     * Opens a fresh login screen with both fields filled but nothing sent yet.
     */
    private static LoginActivity loginScreen(String email, String password) {
        LoginActivity login = (LoginActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.binding.emailInput.setText(email);
        login.binding.passwordInput.setText(password);
        return login;
    }

    private static Activity nextOf(Activity activity) throws InterruptedException {
        Activity[] next = new Activity[1];
        // The wait's own result is ignored; on timeout next[0] stays null, and callers catch that
        // with their type assertions.
        AppRunner.idleUntil(() -> (next[0] = AppRunner.next(activity)) != null, 5000);
        return next[0];
    }

    @Test
    public void theRightPasswordStoresTheAccountKeepsTheSessionAndOpensTheMainScreen() throws Exception {
        String email = account("secret12");
        LoginActivity login = loginScreen(email, "secret12");
        login.binding.loginButton.performClick();
        // The loading cover shows as soon as the request is sent.
        assertEquals(View.VISIBLE, login.findViewById(R.id.loadingLayout).getVisibility());

        Activity main = nextOf(login);
        assertTrue(main instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals(View.GONE, login.findViewById(R.id.loadingLayout).getVisibility());
        SharedPreferences stored = login.getSharedPreferences("login", 0);
        assertEquals(email, stored.getString("email", null));
        // The password is stored in its encoded form, not as typed.
        assertEquals(ToastUtil.encodePassword("secret12"), stored.getString("passwd", null));
        // the kept token is a session the server knows
        assertEquals(1, AppRunner.post("candy/my_list", Application.userToken, new JSONObject()).getInt("resultCode"));
    }

    @Test
    public void theKeyboardsDoneKeyLogsInToo() throws Exception {
        LoginActivity login = loginScreen(account("secret12"), "secret12");
        // The done action on the password field starts the same login as the button.
        login.binding.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(nextOf(login) instanceof MainActivity);
    }

    @Test
    public void anEmptyFieldShowsLoginEmptyAndSendsNothing() throws Exception {
        String email = account("secret12");
        // Two cases: the e-mail empty, then the password empty.
        for (String[] typed : new String[][]{{"", "secret12"}, {email, ""}}) {
            ShadowToast.reset();
            LoginActivity login = loginScreen(typed[0], typed[1]);
            login.binding.loginButton.performClick();
            assertEquals(login.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, login.findViewById(R.id.loadingLayout).getVisibility());
            // Gives a request, if one were sent, time to finish before checking that no screen
            // opened.
            AppRunner.idle(500);
            assertNull(AppRunner.next(login));
        }
        assertNull(Application.userToken);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        String email = account("secret12");
        // Asks the server directly for its refusal text, so the test expects exactly that text on
        // screen.
        String refusal = AppRunner.post("user/login", null, new JSONObject().put("email", email)
                .put("passwd", ToastUtil.encodePassword("wrong123"))).getString("data");
        LoginActivity login = loginScreen(email, "wrong123");
        login.binding.loginButton.performClick();

        assertTrue(AppRunner.idleUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(View.GONE, login.findViewById(R.id.loadingLayout).getVisibility());
        assertNull(AppRunner.next(login));
        assertNull(Application.userToken);
        // Nothing was stored, so the lookup falls back to its null default.
        assertNull(login.getSharedPreferences("login", 0).getString("email", null));
    }

    /**
     * The splash, with the account as the app stored it, goes to the main screen and not the login
     * screen, handing on the post of the push the app was started from.
     */
    @Test
    public void theSplashLogsInWithTheStoredAccount() throws Exception {
        store(account("secret12"), ToastUtil.encodePassword("secret12"));
        // The push extras are passed on to the main screen, where pushData is checked.
        Activity splash = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("pushType", "board").putExtra("pushData", "7"));
        // Grants the permissions the splash asks for before it tries the stored account.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.answerPermissions(splash, true), 3000));
        Activity main = nextOf(splash);
        assertTrue(main instanceof MainActivity);
        assertNotNull(Application.userToken);
        assertEquals("7", main.getIntent().getStringExtra("pushData"));
    }

    @Test
    public void aRefusedStoredAccountLeadsToTheLoginScreen() throws Exception {
        // The stored password encodes "changed1", not the account's "secret12", so the server
        // refuses it.
        store(account("secret12"), ToastUtil.encodePassword("changed1"));
        assertTrue(splashThen() instanceof LoginActivity);
        assertNull(Application.userToken);
    }

    private static void store(String email, String passwd) {
        // Writes the same two keys the login screen stores after a successful login.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("email", email).putString("passwd", passwd).apply();
    }

    private static Activity splashThen() throws Exception {
        Activity splash = AppRunner.launch();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.answerPermissions(splash, true), 3000));
        return nextOf(splash);
    }
}
