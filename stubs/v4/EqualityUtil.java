package v4;

import java.util.Objects;

// Stands in for the GMS equality helper (Objects.equal).
public final class EqualityUtil {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
