// Stands in for androidx.fragment.app.DialogFragment (R8 name n_2; also called DialogFragment), on the platform's.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class n_2 extends r_2 {
    public int r0;      // mStyle
    public int s0;      // mTheme
    public Dialog y0;   // mDialog

    public final void R(l0_2 manager, String tag) {
        S = tag;
        show(manager.m, tag);
    }

    public final void O(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(r0, s0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return y0 = super.onCreateDialog(savedInstanceState);
    }
}
