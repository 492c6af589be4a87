package app.board;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import app.databinding.PopupBinding;
import app.databinding.PopupDialogBinding;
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

	public final void baseFinish() {
		if (this.backTouchFinish) {
			j().finish();
			return;
		}

		dismissInternal(false, false);
		return;
	}

    @Override
    public final View x(LayoutInflater paramLayoutInflater,
                                   ViewGroup paramViewGroup) {
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        PopupBinding binding = (PopupBinding) DataBindingUtil
                .bind(paramLayoutInflater.inflate(R.layout.fragment_alert,
                                paramViewGroup, false), R.layout.fragment_alert);
        binding.setVariable(this);
		this.y0.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		this.y0.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		this.alertTag = this.A.getString("alertTag");
		int inAnim = this.A.getInt("inAnim");
		int outAnim = this.A.getInt("outAnim");

		this.ment = this.A.getString("ment").replaceAll("\n", "<br>");
		this.warningMent = this.A.getString("warningMent", "");
		this.agree = this.A.getString("agree");

		this.backTouchFinish = this.A.getBoolean("backTouchFinishFlag");
		boolean agreeFinishFlag = this.A.getBoolean("agreeFinishFlag");

		this.data = this.A.getString("data");
		AlertContent popupModel = new AlertContent();
		popupModel.ment = ment;
		popupModel.warningMent = warningMent;
		popupModel.agree = agree;
		PopupDialogBinding dialogBinding = (PopupDialogBinding) binding;
		dialogBinding.model = popupModel;
		synchronized (dialogBinding) {
			dialogBinding.dirtyFlags |= 1L;
		}
		dialogBinding.notifyPropertyChanged(9);
		dialogBinding.requestRebind();

		if ("TAG_ALERT_DEFAULT".equals(this.alertTag)) {
			binding.confirmButton.setVisibility(View.GONE);
		}
		return binding.d;
	}

	@Override
	public final void onClose() {
		baseFinish();
	}
}
