// Stands in for androidx.fragment.app.DialogFragment, on the platform's.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.fragment.BackHandlingFragment;

/**
 * Routes the support-style show and dismiss calls to the platform DialogFragment and keeps the
 * dialog it creates in mDialog.
 */
public class DialogFragment extends Fragment {
    public int mStyle;
    public int mTheme;
    public Dialog mDialog;

    public final void show(FragmentManager manager, String tag) {
        mTag = tag;
        show(manager.platformManager, tag);
    }

    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(mStyle, mTheme);
        super.onCreate(savedInstanceState);
    }

    /** Back (or a touch outside) on the dialog goes to the popup's own back handling, as a back press on a screen does. */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (this instanceof BackHandlingFragment) {
            ((BackHandlingFragment) this).handleBack();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return mDialog = super.onCreateDialog(savedInstanceState);
    }
}
