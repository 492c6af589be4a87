// Stands in for androidx.fragment.app.BackStackRecord under its real name (MainActivity); the class is a_2.
package androidx.fragment.app;

public class BackStackRecord extends a_2 {
    public BackStackRecord(FragmentManager manager) {
        super((l0_2) manager);
    }
}
