/*
 * Builds a general alert dialog whose text and close behaviour come from the fragment arguments:
 * the message, an optional warning line, the agree label, a tag and a finish flag. onCreateView
 * reads these, copies the texts into an AlertContent model and forces the binding to redraw with
 * it. Closing goes through baseFinish, which either finishes the whole host activity or only
 * dismisses the dialog.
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
import app.databinding.FragmentAlertBinding;
import app.databinding.FragmentAlertBindingImpl;
import app.alert.AlertContent;
import app.socket.CloseListener;

import yyy.banmalmode.R;

public class AlertDialogFragment extends DialogFragment implements CloseListener {
	public String ment;
	public String warningMent;
	public String agree;
	public boolean backTouchFinish;
	public String data;

	public String alertTag;

	/**
	 * backTouchFinish is only set in onCreateView, so a close before that sees false and only
	 * dismisses the dialog.
	 */
	public final void baseFinish() {
		if (this.backTouchFinish) {
			getFragmentActivity().finish();
			return;
		}

		dismissInternal(false, false);
		return;
	}

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater,
                                   ViewGroup paramViewGroup) {
        FragmentAlertBinding binding = (FragmentAlertBinding) DataBindingUtil
                .bind(paramLayoutInflater.inflate(R.layout.fragment_alert,
                                paramViewGroup, false), R.layout.fragment_alert);
        binding.setVariable(this);
		this.mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		this.alertTag = this.mArguments.getString("alertTag");
		int inAnim = this.mArguments.getInt("inAnim");
		int outAnim = this.mArguments.getInt("outAnim");

		// The "ment" key must be present, since a missing key gives null and replaceAll would then
		// throw. Each newline becomes a <br> tag, so "a\nb" becomes "a<br>b".
		this.ment = this.mArguments.getString("ment").replaceAll("\n", "<br>");
		// A missing warning line becomes an empty string, while agree and data stay null when they
		// are absent.
		this.warningMent = this.mArguments.getString("warningMent", "");
		this.agree = this.mArguments.getString("agree");

		this.backTouchFinish = this.mArguments.getBoolean("backTouchFinishFlag");
		boolean agreeFinishFlag = this.mArguments.getBoolean("agreeFinishFlag");

		this.data = this.mArguments.getString("data");
		AlertContent popupModel = new AlertContent();
		popupModel.ment = ment;
		popupModel.warningMent = warningMent;
		popupModel.agree = agree;
		// The model field is assigned directly rather than through a setter, so the next steps
		// mark the binding dirty under its own lock, announce the change and request a rebind.
		// Without them the views keep their old text.
		FragmentAlertBindingImpl dialogBinding = (FragmentAlertBindingImpl) binding;
		dialogBinding.model = popupModel;
		synchronized (dialogBinding) {
			dialogBinding.dirtyFlags |= 1L;
		}
		dialogBinding.notifyPropertyChanged(9);
		dialogBinding.requestRebind();

		// With the default tag, only the agree button stays visible.
		if ("TAG_ALERT_DEFAULT".equals(this.alertTag)) {
			binding.cancelButton.setVisibility(View.GONE);
		}
		return binding.mRoot;
	}

	@Override
	public final void onClose() {
		baseFinish();
	}
}
