// Stands in for an R8 helper class (c_2): z(Object) is the call R8 leaves before an unreachable `throw null`.
package androidx.activity.result;

public class c_2 {
    public static void z(Object value) {
    }
}
