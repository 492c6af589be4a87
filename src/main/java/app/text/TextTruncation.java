/*
 * Cuts a string to at most a given number of characters.
 */
package app.text;

public abstract class TextTruncation extends TextBase {
    public static final String truncate(String str, int truncated) {
        // A negative count throws; a count past the end returns the whole string, so "abc" with 5
        // gives "abc" and with 2 gives "ab".
        if (!(truncated >= 0)) {
            StringBuilder sb = new StringBuilder("Requested character count ");
            sb.append(truncated);
            sb.append(" is less than zero.");
            throw new IllegalArgumentException(sb.toString());
        }
        int length = str.length();
        return str.substring(0, truncated > length ? length : truncated);
    }
}
