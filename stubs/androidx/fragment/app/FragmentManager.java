// Stands in for androidx.fragment.app.FragmentManager under its real name (MainActivity); the class is l0_2.
package androidx.fragment.app;

public abstract class FragmentManager {
}
