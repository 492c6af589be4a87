/*
 * Inflates the birthday alert layout and binds it with this fragment as its variable, so the
 * layout can reach onClose. It shows the view in a dialog window with no title and a transparent
 * background.
 */
package app.board;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import app.databinding.FragmentAlertBirthdayBinding;
import app.socket.CloseListener;

import yyy.banmalmode.R;

public class AlertBirthdayDialog extends DialogFragment implements CloseListener {
	public FragmentAlertBirthdayBinding binding;

	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup) {
		binding = (FragmentAlertBirthdayBinding) DataBindingUtil.bind(paramLayoutInflater.inflate(R.layout.fragment_alert_birthday, paramViewGroup, false),
				R.layout.fragment_alert_birthday);
		binding.setVariable(this);

		// Both window calls run before the view is returned, because requestFeature must come
		// before the dialog window gets its content.
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return binding.mRoot;
	}

	@Override
	public final void onClose() {
		// Only dismisses the dialog and never finishes the host activity, unlike
		// AlertDialogFragment when its back-touch flag is set.
		dismissInternal(false, false);
	}
}
