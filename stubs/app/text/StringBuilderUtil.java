package app.text;

// Stands in for Kotlin's string-builder helper: appends both strings and returns the text.
public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
