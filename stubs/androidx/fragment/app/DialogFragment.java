// Stands in for androidx.fragment.app.DialogFragment under its real name; the class is n_2.
package androidx.fragment.app;

public class DialogFragment extends n_2 {
}
