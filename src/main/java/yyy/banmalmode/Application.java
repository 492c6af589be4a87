package yyy.banmalmode;

/** The app's Application: the server settings every request is built on, and the values the app keeps while it runs. */
public class Application extends android.app.Application {

    /** The server; by default this machine. */
    public static String baseUrl = System.getProperty("banmalmode.server", "http://127.0.0.1:8080");
    public static String apiUrl = baseUrl;
    public static String apiHost = baseUrl;

    public static String fcmKey;
    public static String userToken;

    /** The screens that back navigation closes one by one (isManagedTag reads eight); the pan board and the board list it doesn't close. */
    public static String[] fragmentTags = {
        "TAG_FRAGMENT_BOARD_VIEW", "TAG_FRAGMENT_BOARD_WRITE", "TAG_FRAGMENT_IMAGE_SELECT",
        "TAG_FRAGMENT_BOARD_SEARCH", "TAG_FRAGMENT_BOARD_BOOKMARK", "TAG_FRAGMENT_MY_BOARD", "TAG_FRAGMENT_SHOP",
        "TAG_FRAGMENT_JOIN"
    };
}
