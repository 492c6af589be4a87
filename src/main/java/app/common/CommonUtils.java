/*
 * Static helpers that build strings by plain concatenation, name a transport status code and show
 * a result-error toast. Each method works alone, with no shared state.
 */
package app.common;

import android.content.Context;

import app.util.ToastUtil;

/** The app's string helpers and its result-error toast. */
public final class CommonUtils {

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private CommonUtils() {
    }

    public static String concat(String text, Object value) {
        // Java string conversion applies, so a null value appends the text "null". For example,
        // concat("count ", 3) gives "count 3".
        return text + value;
    }

    /** Appends one item and its separator; callers cut the last separator. */
    public static String join(String joined, String item, String separator) {
        // Folding the items "a" and "b" from an empty string with "," gives "a,b,".
        return joined + item + separator;
    }

    /** A birthday as the server takes it, e.g. "1990-03-07". */
    public static String formatBirthday(String year, String month, String day) {
        // The parts are joined exactly as given, with no zero padding, so month "3" gives
        // "1990-3-07".
        return year + "-" + month + "-" + day;
    }

    /** The toast a reply with an unexpected result code shows, e.g. "결과 에러 resultCode :3". */
    public static void showResultError(String message, int resultCode, Context context) {
        ToastUtil.showToast(context, message + resultCode);
    }

    /** The name of a transport backend's status (1 OK, 2 transient error, 3 fatal error, 4 invalid payload). */
    public static String statusName(int status) {
        // Any other value, such as 0 or 5, returns the four-letter text "null", not a null
        // reference.
        return status == 1 ? "OK" : status == 2 ? "TRANSIENT_ERROR" : status == 3 ? "FATAL_ERROR" : status == 4 ? "INVALID_PAYLOAD" : "null";
    }
}
