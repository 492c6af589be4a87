package app.databinding;

import android.widget.RadioGroup;

import app.board.JoinFragment;

/**
 * Reassigned to the current JoinFragment whenever FragmentJoinBindingImpl rebinds its view model.
 */
public final class JoinRadioChangeListener implements RadioGroup.OnCheckedChangeListener {

    public JoinFragment mViewModel;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The checked gender is read from the group when the form is submitted.
    }
}
