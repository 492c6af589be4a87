/*
 * Drives the sign-up form end to end under Robolectric against the stub server that AppRunner
 * starts. Each test starts from openJoinScreen, which opens the login screen, taps join and keeps
 * the join fragment's data binding in form. The helpers fill fields the way a user would: they set
 * text, pick from the birthday and area dialogs, and wait on the main looper until the server's
 * check replies land. submit() reads back the single toast the join button raises, so each
 * assertion names the first check that failed. Account names come from unique(), so a run never
 * collides with addresses or nicknames already on the server.
 */
package yyy.banmalmode;

import static yyy.banmalmode.AppRunner.withText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.board.AlertBirthdayDialog;
import app.board.JoinFragment;
import app.board.LocationAlertFragment;
import app.databinding.FragmentJoinBindingImpl;
import yyy.banmalmode.activity.LoginActivity;
import yyy.banmalmode.activity.MainActivity;

/** Sign-up: the login screen's join button opens the join screen, whose checks, pickers and submit run against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class JoinTest {
    /**
     * The login activity that hosts the join fragment and its dialogs; findFragment lookups and
     * string resources go through it.
     */
    private LoginActivity login;
    /**
     * The join fragment's binding, read once the fragment's views are bound; every field, check
     * label and button the tests touch comes from here.
     */
    private FragmentJoinBindingImpl form;

    @Before
    public void openJoinScreen() throws Exception {
        // Every test needs the stub server, because the join screen's checks and pickers call it
        // as soon as text is typed or a picker opens.
        AppRunner.startServer();
        // Clears any session a previous test left in the static field, so later null and not-null
        // checks on it reflect only this test.
        Application.userToken = null;
        login = (LoginActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.binding.joinButton.performClick();
        // Finding the fragment is not enough: the wait also needs the submit button's listener,
        // because the fragment wires its views only after they are created.
        assertTrue(AppRunner.idleUntil(() -> login.findFragment("TAG_FRAGMENT_JOIN") != null
                && ((JoinFragment) login.findFragment("TAG_FRAGMENT_JOIN")).binding.mSubmitButton.hasOnClickListeners(), 3000));
        form = (FragmentJoinBindingImpl) ((JoinFragment) login.findFragment("TAG_FRAGMENT_JOIN")).binding;
    }

    @Test
    public void aNewAccountMadeFromTheLoginScreenOpensTheMainScreenAndLogsInAgain() throws Exception {
        // Waits for both server checks to pass before anything else is typed.
        typeNewAccount();
        typePasswords("password1", "password1");
        chooseBirthday(1995, 2, 7);
        chooseArea("서울", "강남구");
        // The gender choices have no field in the binding, so the woman option is found by its
        // label.
        withText(form.getRoot(), login.getString(R.string.gender_woman)).performClick();
        form.mTermCheckBox.performClick();
        form.mSubmitButton.performClick();

        // Waits up to five seconds for the server's join reply to show the welcome alert.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.shown(login).contains("가입을 축하해요"), 5000));
        // The loading cover must be hidden again once the reply arrives.
        assertEquals(View.GONE, login.findViewById(R.id.loadingLayout).getVisibility());
        // Agreeing to the welcome alert is what moves on to the main screen.
        withText(dialog("TAG_FRAGMENT_ALERT"), login.getString(R.string.agree)).performClick();
        assertTrue(AppRunner.next(login) instanceof MainActivity);
        // The session the reply gave holds the area picked: 강남구 (11), then its parent.
        JSONObject areas = AppRunner.post("pan/area", Application.userToken, new JSONObject());
        assertEquals(11, areas.getJSONArray("data").getJSONObject(0).getInt("locationNo"));

        // The next start logs in with the account the join stored.
        Application.userToken = null;
        // The splash starts with no session, so reaching the main screen proves the join stored a
        // working account.
        Activity splash = AppRunner.launch();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.answerPermissions(splash, true), 3000));
        // One-element array, because the lambda can't assign a local but must hand the activity it
        // found to the next assertion.
        Activity[] next = new Activity[1];
        assertTrue(AppRunner.idleUntil(() -> (next[0] = AppRunner.next(splash)) != null, 5000));
        assertTrue(next[0] instanceof MainActivity);
        assertNotNull(Application.userToken);
    }

    @Test
    public void theEmailCheckShowsTheServersMessageInItsColourAndATakenAddressIsRefused() throws Exception {
        // Registers this address straight on the server, so the screen's check sees it as taken.
        String taken = "t" + unique() + "@test.kr";
        AppRunner.post("user/join", null, new JSONObject().put("email", taken).put("nickname", "t" + unique()).put("passwd", "x"));
        typeChecked(form.mEmailEditText, taken, form.mEmailCheckText);
        assertEquals("이미 사용 중인 이메일입니다", form.mEmailCheckText.getText().toString());
        // Red for a refused address, checked by exact colour value.
        assertEquals(Color.parseColor("#C62828"), form.mEmailCheckText.getCurrentTextColor());
        // Submit still stops at the e-mail check while the address is taken.
        assertEquals(login.getString(R.string.join_error_ment_email), submit());

        typeChecked(form.mEmailEditText, "n" + unique() + "@test.kr", form.mEmailCheckText);
        assertEquals("사용 가능한 이메일입니다", form.mEmailCheckText.getText().toString());
        // Green for a free address; the submit then moves on and fails at the next rule, the
        // nickname, which is still empty.
        assertEquals(Color.parseColor("#2E7D32"), form.mEmailCheckText.getCurrentTextColor());
        assertEquals(login.getString(R.string.join_error_ment_nickname), submit());
    }

    @Test
    public void theNicknameMustPassTheLocalRuleAndThenTheServersCheck() throws Exception {
        typeChecked(form.mEmailEditText, "n" + unique() + "@test.kr", form.mEmailCheckText);
        // The space breaks the local character rule, so the message comes without any server call
        // and is asserted right after setText.
        form.mNicknameEditText.setText("반말 모드");
        assertEquals("영어 한글 숫자 닉네임만 가능합니다", form.mNicknameCheckText.getText().toString());
        assertEquals(Color.RED, form.mNicknameCheckText.getCurrentTextColor());
        form.mNicknameEditText.setText("banmal123");
        // "banmal123" is nine characters, one over the eight allowed.
        assertEquals("닉네임은 8글짜까지 가능합니다", form.mNicknameCheckText.getText().toString());
        assertEquals(login.getString(R.string.join_error_ment_nickname), submit());

        String taken = "t" + unique();
        // The taken nickname is registered directly on the server, so only the server's check can
        // refuse it.
        AppRunner.post("user/join", null, new JSONObject().put("email", taken + "@test.kr").put("nickname", taken).put("passwd", "x"));
        typeChecked(form.mNicknameEditText, taken, form.mNicknameCheckText);
        assertEquals("이미 사용 중인 닉네임입니다", form.mNicknameCheckText.getText().toString());
        assertEquals(login.getString(R.string.join_error_ment_nickname), submit());

        // "반말" plus at most six base-36 digits from unique() is eight characters, which keeps it
        // within the local limit.
        typeChecked(form.mNicknameEditText, "반말" + unique(), form.mNicknameCheckText);
        assertEquals("사용 가능한 닉네임입니다", form.mNicknameCheckText.getText().toString());
        // With both checks passed, submit fails first on the empty password.
        assertEquals(login.getString(R.string.join_error_ment_pw), submit());
    }

    @Test
    public void thePasswordConfirmationSaysWhenThePairIsShortOrUnequal() {
        String mismatch = login.getString(R.string.join_error_ment_pw2);
        // Equal but only seven characters long, and the short pair still gets the confirmation
        // message.
        typePasswords("short12", "short12");
        assertEquals(mismatch, form.mPasswordCheckText.getText().toString());
        assertEquals(Color.RED, form.mPasswordCheckText.getCurrentTextColor());
        typePasswords("password1", "password2");
        assertEquals(mismatch, form.mPasswordCheckText.getText().toString());
        form.mPasswordConfirmEditText.setText("password1");
        // A matching pair of the allowed length clears the message to an empty string.
        assertEquals("", form.mPasswordCheckText.getText().toString());
    }

    @Test
    public void theBirthdayDialogFillsTheFieldOnlyWhenConfirmed() throws Exception {
        form.mBirthdayButton.performClick();
        AppRunner.idle(200);
        // Cancel, found by its label in the dialog's own window, closes the dialog without
        // touching the field.
        withText(dialog("TAG_FRAGMENT_ALERT_BIRTHDAY"), login.getString(R.string.cancel)).performClick();
        AppRunner.idle(200);
        assertNull(login.findFragment("TAG_FRAGMENT_ALERT_BIRTHDAY"));
        assertEquals("", form.mBirthdayEditText.getText().toString());

        chooseBirthday(2001, 10, 25);
        // DatePicker months count from 0, so month 10 shows as November: 2001, 10, 25 fills
        // "2001-11-25".
        assertEquals("2001-11-25", form.mBirthdayEditText.getText().toString());
        assertNull(login.findFragment("TAG_FRAGMENT_ALERT_BIRTHDAY"));
    }

    @Test
    public void theAreaPickerShowsTwoButtonsARowAndKeepsTheNumberOfTheAreaChosen() throws Exception {
        form.mLocationButton.performClick();
        // The picker loads its areas from the server; the wait ends when "제주" is on screen.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.shown(login).contains("제주"), 5000));
        LocationAlertFragment picker = (LocationAlertFragment) login.findFragment("TAG_FRAGMENT_ALERT_LOCATION");
        // Four top-level areas in the stub server's list.
        assertEquals(4, picker.items.size());
        withText(dialog("TAG_FRAGMENT_ALERT_LOCATION"), "서울").performClick();
        // Five districts at two per row make ceil(5 / 2) = 3 rows.
        assertTrue(AppRunner.idleUntil(() -> picker.locationItems.size() == 3, 5000));
        // Five districts: the last row is padded with an invisible button.
        LinearLayout last = (LinearLayout) picker.locationItems.get(2);
        assertEquals(2, last.getChildCount());
        // The padding button keeps its space, so the lone real button keeps the same width as the
        // others.
        assertEquals(View.INVISIBLE, last.getChildAt(1).getVisibility());

        // Another top-level area replaces the districts.
        withText(dialog("TAG_FRAGMENT_ALERT_LOCATION"), "경기").performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.shown(login).contains("성남시"), 5000));
        assertFalse(AppRunner.shown(login).contains("강남구"));
        withText(dialog("TAG_FRAGMENT_ALERT_LOCATION"), "성남시").performClick();
        AppRunner.idle(200);
        assertEquals("경기>성남시", form.mLocationEditText.getText().toString());
        // The chosen area's number is kept as the field's tag; the join request reads it from
        // there, and 성남시 is 22.
        assertEquals("22", form.mLocationEditText.getTag().toString());
        // Picking a district closes the picker.
        assertNull(login.findFragment("TAG_FRAGMENT_ALERT_LOCATION"));
    }

    @Test
    public void theTermsShowThePdfFromTheServer() throws Exception {
        // The row around "약관 보기" takes the tap.
        ((View) withText(form.getRoot(), login.getString(R.string.term_view)).getParent()).performClick();
        // The dialog's text comes from the PDF the server serves, so the wait looks for a line of
        // its text.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.shown(login).contains("\n1. Banmalmode is an anonymous community"), 5000));
        dialog("TAG_FRAGMENT_ALERT_TERM").findViewById(R.id.termCloseImageView).performClick();
        AppRunner.idle(200);
        assertNull(login.findFragment("TAG_FRAGMENT_ALERT_TERM"));
        // Viewing the terms must not tick the agree box.
        assertFalse(form.mTermCheckBox.isChecked());

        // With no server the download fails on its own thread, which must not end the app.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        String server = Application.baseUrl;
        // Binding port 0 takes a free port; closing the socket at the end of the block leaves that
        // port with no listener, so the download's connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            Application.baseUrl = "http://127.0.0.1:" + closed.getLocalPort();
        }
        try {
            ((View) withText(form.getRoot(), login.getString(R.string.term_view)).getParent()).performClick();
            AppRunner.idle(1000);
            // Any uncaught error from the download thread would have been collected here instead
            // of ending the run.
            assertEquals(List.of(), crashes);
            // The terms dialog stays open even though its download failed.
            assertNotNull(login.findFragment("TAG_FRAGMENT_ALERT_TERM"));
        } finally {
            // Restores the server address and the handler even when an assertion fails, so later
            // tests reach the stub server again.
            Application.baseUrl = server;
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void submitShowsTheFirstCheckThatFailsInOrder() throws Exception {
        // The checks run in form order: e-mail, nickname, password, confirmation, birthday, area,
        // gender, terms; each step fixes one and expects the next.
        assertEquals(login.getString(R.string.join_error_ment_email), submit());
        typeNewAccount();
        // typeNewAccount passes both checks, so the empty password is next.
        assertEquals(login.getString(R.string.join_error_ment_pw), submit());
        typePasswords("short12", "short12");
        // Seven characters still counts as a failed password rule, not as a confirmation mismatch.
        assertEquals(login.getString(R.string.join_error_ment_pw), submit());
        typePasswords("password1", "password2");
        assertEquals(login.getString(R.string.join_error_ment_pw2), submit());
        form.mPasswordConfirmEditText.setText("password1");
        assertEquals(login.getString(R.string.join_error_ment_birthday), submit());
        chooseBirthday(1990, 0, 1);
        assertEquals(login.getString(R.string.join_error_ment_location), submit());
        chooseArea("부산", "동래구");
        assertEquals(login.getString(R.string.join_error_ment_gender), submit());
        withText(form.getRoot(), login.getString(R.string.gender_man)).performClick();
        assertEquals(login.getString(R.string.join_error_ment_term), submit());
        // A failed check never shows the loading cover.
        assertEquals(View.GONE, login.findViewById(R.id.loadingLayout).getVisibility());
    }

    @Test
    public void aJoinTheServerRefusesShowsItsMessageAndStoresNothing() throws Exception {
        String email = typeNewAccount();
        typePasswords("password1", "password1");
        chooseBirthday(1990, 0, 1);
        chooseArea("서울", "마포구");
        withText(form.getRoot(), login.getString(R.string.gender_man)).performClick();
        form.mTermCheckBox.performClick();
        // Another phone takes the address after its check passed.
        AppRunner.post("user/join", null, new JSONObject().put("email", email).put("nickname", "t" + unique()).put("passwd", "x"));
        // Clears earlier toasts, so the wait below ends only on the server's reply.
        ShadowToast.reset();
        form.mSubmitButton.performClick();

        assertTrue(AppRunner.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("이미 사용 중인 이메일입니다", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.loadingLayout).getVisibility());
        // No welcome alert when the join is refused.
        assertNull(login.findFragment("TAG_FRAGMENT_ALERT"));
        assertNull(Application.userToken);
        // Nothing is written to the login preferences, so the next start has no account to log in
        // with.
        assertEquals("", login.getSharedPreferences("login", 0).getString("email", ""));
    }

    /**
     * nanoTime modulo 100,000,000 in base 36 gives at most six digits, short enough that "t" or
     * "j" plus it fits the eight-character nickname limit.
     */
    private static String unique() {
        return Long.toString(System.nanoTime() % 100000000L, 36);
    }

    /** Types a new address and nickname and waits for both checks; answers the address. */
    private String typeNewAccount() throws InterruptedException {
        // One string serves as both the nickname and the address's local part.
        String name = "j" + unique();
        typeChecked(form.mEmailEditText, name + "@test.kr", form.mEmailCheckText);
        typeChecked(form.mNicknameEditText, name, form.mNicknameCheckText);
        return name + "@test.kr";
    }

    /**
     * Types into a field whose check runs on the server, then waits up to five seconds for the
     * label to be filled.
     */
    private static void typeChecked(TextView field, String text, TextView message) throws InterruptedException {
        // Emptying the label first makes the wait end on this check's reply and not on text left
        // from an earlier one.
        message.setText("");
        field.setText(text);
        assertTrue(AppRunner.idleUntil(() -> message.length() > 0, 5000));
    }

    /**
     * Setting the confirmation last is the order that makes the screen show its message for the
     * pair.
     */
    private void typePasswords(String password, String confirmation) {
        form.mPasswordEditText.setText(password);
        form.mPasswordConfirmEditText.setText(confirmation);
    }

    /**
     * Month is zero-based, as DatePicker.updateDate takes it.
     */
    private void chooseBirthday(int year, int month, int day) throws InterruptedException {
        form.mBirthdayButton.performClick();
        // Lets the dialog fragment be added before it is looked up.
        AppRunner.idle(200);
        ((AlertBirthdayDialog) login.findFragment("TAG_FRAGMENT_ALERT_BIRTHDAY")).binding.datePicker.updateDate(year, month, day);
        withText(dialog("TAG_FRAGMENT_ALERT_BIRTHDAY"), login.getString(R.string.agree)).performClick();
        // Lets the dialog close and the field update before the caller reads it.
        AppRunner.idle(200);
    }

    /**
     * Each stage waits until the server's list shows the name before tapping it, because the
     * buttons are built from that reply.
     */
    private void chooseArea(String area, String district) throws InterruptedException {
        form.mLocationButton.performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.shown(login).contains(area), 5000));
        withText(dialog("TAG_FRAGMENT_ALERT_LOCATION"), area).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.shown(login).contains(district), 5000));
        withText(dialog("TAG_FRAGMENT_ALERT_LOCATION"), district).performClick();
        AppRunner.idle(200);
    }

    /** The validation message the join button shows. */
    private String submit() {
        // Without the reset, an older toast would be returned when the click shows none.
        ShadowToast.reset();
        form.mSubmitButton.performClick();
        // Null when the click raised no toast.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Dialogs draw in their own window, so text is searched from that window's decor view and not
     * from the activity.
     */
    private View dialog(String tag) {
        return login.findFragment(tag).getDialog().getWindow().getDecorView();
    }

}
