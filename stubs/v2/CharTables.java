// Stands in for Glide's Util (its hex character table).
package v2;

public final class CharTables {

    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
