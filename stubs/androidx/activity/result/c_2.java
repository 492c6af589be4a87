// Stands in for a library helper: z(Object) is called just before an unreachable `throw null`, and does nothing.
package androidx.activity.result;

public class c_2 {
    public static void z(Object value) {
    }
}
