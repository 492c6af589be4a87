/*
 * Inflates the join screen layout, binds it through data binding and gives the layout this
 * fragment as its variable. The three check flags start false and the request observer starts
 * null, since only the binding is assigned here.
 */
package app.board;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import app.databinding.FragmentJoinBinding;
import app.rx.observers.CallbackObserver;

import yyy.banmalmode.R;

public class JoinFragment extends BaseBoardFragment {
	public FragmentJoinBinding binding;
	public CallbackObserver requestObserver;
	public boolean emailChecked;
	public boolean passwordConfirmed;
	public boolean nicknameChecked;
	public final String logTag = "JoinFragment =====================";

	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup) {
		// attachToRoot is false, so the view is returned unattached for the fragment host to add.
		binding = (FragmentJoinBinding) DataBindingUtil.bind(paramLayoutInflater.inflate(R.layout.fragment_join, paramViewGroup, false),
				R.layout.fragment_join);
		// Must run after binding so layout expressions can reach this fragment's fields.
		binding.setVariable(this);
		return binding.mRoot;
	}
}
