/*
 * Holds the signup form's views in public final fields, assigned once by the subclass constructor,
 * and the JoinFragment view model in a mutable field. The submit handler reaches these fields
 * through fragment.binding. It reads the email, nickname, password, birthday and location text,
 * the checked gender id and the terms box from them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.board.JoinFragment;

/**
 * Base binding for the signup form. It holds the form views and the JoinFragment whose handlers
 * read them at submit.
 */
public abstract class FragmentJoinBinding extends ViewDataBinding {

    public final Button mSubmitButton;
    public final TextView mEmailCheckText;
    public final TextView mPasswordCheckText;
    public final TextView mNicknameCheckText;
    public final EditText mBirthdayEditText;
    public final EditText mEmailEditText;
    /**
     * Besides its text, its tag carries the location number that submit parses with
     * Integer.parseInt.
     */
    public final EditText mLocationEditText;
    public final EditText mNicknameEditText;
    public final EditText mPasswordConfirmEditText;
    public final CheckBox mTermCheckBox;
    /**
     * Stays null until the implementation's setVariable() sets it, and clicks do nothing while it is null.
     */
    public JoinFragment mViewModel;
    /**
     * Submit rejects text shorter than 8 characters from this field.
     */
    public final EditText mPasswordEditText;
    public final RadioGroup mGenderGroup;

    /**
     * Parameter order differs from field order. The implementation passes array slots in exactly
     * this sequence.
     */
    public FragmentJoinBinding(Object _bindingComponent, View view, EditText birthdayEditText, TextView emailCheckText, EditText emailEditText, RadioGroup genderGroup, EditText locationEditText, TextView nicknameCheckText, EditText nicknameEditText, TextView passwordCheckText, EditText passwordEditText, EditText passwordConfirmEditText, CheckBox termCheckBox, Button submitButton) {
        // The leading 0 lines up with the implementation's onFieldChange, which always returns
        // false because nothing is observed.
        super(0, view, _bindingComponent);
        this.mBirthdayEditText = birthdayEditText;
        this.mEmailCheckText = emailCheckText;
        this.mEmailEditText = emailEditText;
        this.mGenderGroup = genderGroup;
        this.mLocationEditText = locationEditText;
        this.mNicknameCheckText = nicknameCheckText;
        this.mNicknameEditText = nicknameEditText;
        this.mPasswordCheckText = passwordCheckText;
        this.mPasswordEditText = passwordEditText;
        this.mPasswordConfirmEditText = passwordConfirmEditText;
        this.mTermCheckBox = termCheckBox;
        this.mSubmitButton = submitButton;
    }
}
