/*
 * Test helpers that play the phone, its user and other phones around the app under Robolectric.
 * The server side is one StubServer per JVM, started on demand and written into Application's URL
 * fields; the HTTP helpers then call it directly, as other accounts would. idleUntil steps the
 * main looper in 50 ms slices with short real sleeps between them, so that answers posted by
 * background threads get to run, and every waiting helper is built on it. Activities are built by
 * Robolectric from intents, and taps, pulls and permission answers are delivered straight to views
 * and activities.
 */
package yyy.banmalmode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import org.json.JSONObject;

import app.util.ToastUtil;
import server.StubServer;
import yyy.banmalmode.activity.MainActivity;

/** What the phone and its user do around the app under Robolectric: the server, the looper, launches and permission answers. */
public final class AppRunner {
    /**
     * Created lazily by startServer and shared by every later call; it stays null when the server
     * URL comes from the system property, and subscribed relies on that.
     */
    private static StubServer server;
    /**
     * The last permission request that was answered, compared by identity so the same request is
     * never answered twice.
     */
    private static Object answered;
    /**
     * Counts the accounts made in this JVM and gives each new account the number used in its
     * default e-mail, its nickname and its gender.
     */
    private static int accounts;

    private AppRunner() {
    }

    /** Starts the stub server once on a free port (or uses -Dbanmalmode.server) and points the app's settings at it. */
    public static synchronized String startServer() throws Exception {
        // When the property is set it wins, and no stub server is started.
        String url = System.getProperty("banmalmode.server");
        if (url == null) {
            if (server == null) {
                server = new StubServer();
                // Port 0 lets the system pick a free port, which port() reads back.
                server.start(0);
            }
            url = "http://127.0.0.1:" + server.port();
        }
        // All three fields are set because apiUrl and apiHost took baseUrl's value only once, when
        // Application loaded.
        Application.baseUrl = url;
        Application.apiUrl = url;
        Application.apiHost = url;
        return url;
    }

    /** Runs work while the stub server holds every request that reaches it, and answers them after. */
    public static void holdingServer(Callable<?> work) throws Exception {
        // Reflection reaches StubServer's private store. Holding its monitor while work runs keeps
        // requests that lock the same object waiting until work returns. This needs startServer's
        // own server: when server is null, synchronized throws NullPointerException.
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        synchronized (store.get(server)) {
            work.call();
        }
    }

    /** Posts a JSON body to the server as the holder of token (another phone, when it isn't the app's) and answers the reply. */
    public static JSONObject post(String path, String token, JSONObject body) throws Exception {
        // Goes straight to baseUrl over HttpURLConnection, without the app's own request code.
        HttpURLConnection connection = (HttpURLConnection) new URL(Application.baseUrl + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (token != null) {
            // With no token, the request goes out without a userToken header, as signUp's join
            // call does.
            connection.setRequestProperty("userToken", token);
        }
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // Status 400 and above is read from the error stream, so an error's JSON body is still
        // returned instead of getInputStream throwing.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            // Every reply must be a JSON object, or the JSONObject constructor throws
            // JSONException.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Makes a new account (user1@test.kr, nickname u1, ...) in area 11 on the server and answers its session token. */
    public static String signUp(String password) throws Exception {
        // accounts + 1 predicts the number the overload below will take, so the e-mail and the
        // nickname carry the same number; the third account, for example, gets nickname u3.
        return signUp("user" + (accounts + 1) + "@test.kr", password, 11);
    }

    /** Makes a new account with this e-mail and password in this area (a nickname of its own) and answers its session token. */
    public static String signUp(String email, String password, int area) throws Exception {
        // The counter grows before use, so n starts at 1, and n % 2 gives the accounts gender 1,
        // 0, 1 and so on.
        int n = ++accounts;
        // The e-mail is URL-encoded and the password passed through ToastUtil.encodePassword
        // before sending; getString throws if the reply carries no token.
        return post("user/join", null, new JSONObject().put("email", URLEncoder.encode(email, "UTF-8")).put("nickname", "u" + n)
                .put("passwd", ToastUtil.encodePassword(password)).put("birthDay", "1990-01-01").put("locationNo", area).put("gender", n % 2))
                .getString("token");
    }

    /** A post by the holder of token in this tab; answers its number. */
    public static int writePost(String token, int tab, String title) throws Exception {
        // getJSONObject and getInt throw when the reply has no data.boardNo, as with an error
        // reply.
        return post("board/write", token, new JSONObject().put("boardTabNo", tab).put("boardTitle", title).put("boardContent", "text"))
                .getJSONObject("data").getInt("boardNo");
    }

    /** A new account, logged in, on the main screen. */
    public static MainActivity mainScreen() throws Exception {
        startServer();
        Application.userToken = signUp("password1");
        MainActivity main = (MainActivity) start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Half a second of looper time lets the main screen's first requests answer before the
        // caller looks at it.
        idle(500);
        return main;
    }

    /** Runs the main looper, letting background work post its answers, until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // The timeout is measured with System.currentTimeMillis, so the real sleeps and the looper
        // work both count toward it.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Runs everything due on the main looper within the next 50 ms of its clock, then
            // checks the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            // The condition is checked at least once before the deadline test, so a zero timeout
            // still runs one step.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // A short real sleep gives background threads time to finish and post their results.
            Thread.sleep(10);
        }
    }

    public static void idle(long ms) throws InterruptedException {
        // A condition that never holds turns idleUntil into running the looper for the whole time,
        // in 50 ms steps with real pauses between them.
        idleUntil(() -> false, ms);
    }

    /** The launcher activity the manifest names, started as the home screen starts it. */
    public static Activity launch() {
        // Asks the package manager for this package's launcher activity; get(0) throws if the
        // manifest names none.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        return start(main.setClassName(main.getPackage(), found.get(0).activityInfo.name));
    }

    public static Activity start(Intent intent) {
        try {
            // The intent must name a component, and the class it names must load and be an
            // Activity, or asSubclass throws ClassCastException.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Robolectric's setup() takes the activity through create, start, postCreate, resume
            // and visible.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The system's permission dialog: answers the activity's last request, granting or denying all. */
    public static boolean answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A request is answered only once: no request, or the same object seen again, answers
        // false, so callers can poll this.
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        // An all-zero array means every permission was granted; -1 is the denied code.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // The grant is also recorded on the application's shadow, so later permission checks
            // agree with the answer.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, -1);
        }
        // Delivers the result straight to the activity, as the system would once its dialog
        // closes.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** Follows the app's screen the given one started, if any (the system's own screens, such as the permission dialog, aside). */
    public static Activity next(Activity activity) {
        // Drains the queue of started intents; intents with no component, such as implicit ones
        // aimed at system screens, are skipped and dropped.
        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null; started = shadowOf(activity).getNextStartedActivity()) {
            if (started.getComponent() != null) {
                // Only the first app screen found is started, and any intents still queued wait
                // for the next call.
                return start(started);
            }
        }
        return null;
    }

    /** The texts a person sees: the activity's window, then any dialog shown over it. */
    public static String shown(Activity activity) {
        // Texts come from the decor view down first, then from each dialog that is still showing,
        // in the order Robolectric recorded them.
        List<String> texts = texts(activity.getWindow().getDecorView());
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts.addAll(texts(dialog.getWindow().getDecorView()));
            }
        }
        return String.join("\n", texts);
    }

    /** The first view in the tree that shows exactly this text, or null. */
    public static View withText(View view, String text) {
        // contentEquals compares characters, so styled text still matches its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth first in child order, so the first match in that order is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts in a view tree, top to bottom. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that isn't VISIBLE hides its whole subtree, as it would from a person.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (((TextView) view).getHint() != null) {
                texts.add("[" + ((TextView) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the looper until the app's user has (open) or no longer has (!open) a websocket on channel, such as "pan/11". */
    public static boolean subscribed(String channel, boolean open, long timeoutMs) throws InterruptedException {
        // With no stub server, as when the URL comes from the property, there is nothing to ask,
        // so one second of looper time is run and true is answered.
        if (server == null) {
            idle(1000);
            return true;
        }
        // The server is asked about the current Application.userToken, so the token must be set
        // before the call.
        return idleUntil(() -> server.subscribed(channel, Application.userToken) == open, timeoutMs);
    }

    /** Taps the first visible text that reads exactly so (the tap reaches the view that listens). */
    public static boolean click(View view, String text) {
        // Invisible views and their children are never tapped.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Walks up to the nearest clickable ancestor, as a real tap on a label reaches the row
            // that listens; if no ancestor is clickable, the topmost one is used.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            // performClick answers true only when a click listener ran, so a tap that nothing
            // handles counts as not found and the search goes on.
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** A finger pulling the list down from its top. */
    public static void pull(View view) {
        // All four events share this down time, and each comes 50 ms after the one before.
        long t = SystemClock.uptimeMillis();
        // A 390 px drag downward at x 50 from near the top, held at 400 until the finger lifts.
        int[] ys = {10, 150, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // The events are dispatched straight to the view, one after another, with no looper
            // step between them.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 50, ys[i], 0));
        }
    }
}
