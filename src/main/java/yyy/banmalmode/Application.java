/*
 * Keeps static, process-wide settings that the app's requests and screens read, and installs
 * RxJava's global error handler once, when the process starts.
 */
package yyy.banmalmode;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** The app's Application: the server settings every request is built on, and the values the app keeps while it runs. */
public class Application extends android.app.Application {

    /** The server; by default this machine. */
    public static String baseUrl = System.getProperty("banmalmode.server", "http://127.0.0.1:8080");
    /**
     * Copied from baseUrl only once, when the class loads, so assigning baseUrl later leaves
     * apiUrl and apiHost as they were; all three must be set together.
     */
    public static String apiUrl = baseUrl;
    public static String apiHost = baseUrl;

    public static String fcmKey;
    /**
     * Null until it is assigned; the tests put a fresh account's token here before they start
     * MainActivity.
     */
    public static String userToken;

    /** The screens that back navigation closes one by one (isManagedTag reads eight); the pan board and the board list it doesn't close. */
    public static String[] fragmentTags = {
        "TAG_FRAGMENT_BOARD_VIEW", "TAG_FRAGMENT_BOARD_WRITE", "TAG_FRAGMENT_IMAGE_SELECT",
        "TAG_FRAGMENT_BOARD_SEARCH", "TAG_FRAGMENT_BOARD_BOOKMARK", "TAG_FRAGMENT_MY_BOARD", "TAG_FRAGMENT_SHOP",
        "TAG_FRAGMENT_JOIN"
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // A request disposed while it runs fails with no one left to tell, and RxJava hands that on as an
        // UndeliverableException: it ends quietly. Any other error ends its thread as RxJava's default does.
        RxJavaPlugins.setErrorHandler(error -> {
            if (error instanceof UndeliverableException) return;
            error.printStackTrace();
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
        });
    }
}
