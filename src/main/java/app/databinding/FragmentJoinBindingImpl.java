/*
 * Implements the signup form binding: it finds the form views, wires click listeners and text
 * watchers, and runs validation and the signup request when submit is tapped. setVariable stores
 * the JoinFragment and sets dirty bit 1, and invalidateAll(), called from the constructor, resets
 * the flags to 2. executeBindings then clears the flags and rebinds the text watchers and the
 * radio listener on either bit, and attaches the four click listeners only on bit 2. Each click
 * arrives through a BindingClickListener as onClick with a source id, and every handler reaches
 * the fragment through mViewModel at that moment. Submit reads the form through fragment.binding,
 * not through this binding's own fields.
 */
package app.databinding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.board.AlertBirthdayDialog;
import app.board.JoinFragment;
import app.board.LocationAlertFragment;
import app.board.SignupTask;
import app.board.TermFragment;
import app.callback.ActionListener;
import app.callback.BindingClickListener;
import app.common.TextBindingSupport;
import callback.JoinCallback;
import textwatch.EmailCheckWatcher;
import yyy.banmalmode.R;

/**
 * Signup form binding. Source ids are 1 birthday dialog, 2 location dialog, 3 terms and 4 submit.
 */
public final class FragmentJoinBindingImpl extends FragmentJoinBinding implements ActionListener {

    /**
     * Built once in the static block and shared by every instance; only the public constructor
     * reads it.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Watcher on the password confirmation field; null until a pass runs with a view model, then
     * reused with its target updated.
     */
    public app.core.TypedReader mPasswordConfirmHandler;
    public final Button mBirthdayButton;
    /**
     * Built in the constructor with source id 1 and attached to mBirthdayButton on a full pass.
     */
    public final BindingClickListener mBirthdayButtonClickListener;
    public final Button mLocationButton;
    public final BindingClickListener mLocationButtonClickListener;
    public final RelativeLayout mTermLayout;
    public final BindingClickListener mTermLayoutClickListener;
    /**
     * Reused the same way as the watchers, with its mViewModel updated on each pass.
     */
    public JoinRadioChangeListener mRadioListener;
    public app.core.TaggedHolder mNicknameHandler;
    public final BindingClickListener mSubmitClickListener;
    public EmailCheckWatcher mEmailHandler;
    /**
     * Dirty bits: 1 means the view model changed, 2 means the click listeners need wiring. The
     * value -1 keeps every bit set until invalidateAll().
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots here must match the casts in the private constructor, for example slot 14 is cast
        // to EditText and slot 19 to CheckBox. The layouts at 13 and 15 and the buttons at 17 and
        // 18 get slots but no fields.
        SparseIntArray viewsWithIds1 = new SparseIntArray();
        sViewsWithIds = viewsWithIds1;
        viewsWithIds1.put(R.id.joinEmailCheckTextView, 9);
        viewsWithIds1.put(R.id.joinNicknameCheckTextView, 10);
        viewsWithIds1.put(R.id.joinPwEditText, 11);
        viewsWithIds1.put(R.id.joinPasswdCheckTextView, 12);
        viewsWithIds1.put(R.id.joinBirthdayLayout, 13);
        viewsWithIds1.put(R.id.joinBirthdayEditText, 14);
        viewsWithIds1.put(R.id.joinLocationLayout, 15);
        viewsWithIds1.put(R.id.joinLocationEditText, 16);
        viewsWithIds1.put(R.id.joinGenderMan, 17);
        viewsWithIds1.put(R.id.joinGenderWoman, 18);
        viewsWithIds1.put(R.id.joinTermCheckBox, 19);
    }

    public FragmentJoinBindingImpl(View view) {
        // 20 slots: indexes 9 to 19 are found through sViewsWithIds, and the lower ones are the
        // tagged views.
        this(view, ViewDataBinding.mapBindings(view, 20, null, sViewsWithIds));
    }

    private FragmentJoinBindingImpl(View view, Object[] bindings) {
        // Slots follow the FragmentJoinBinding parameter order. For example, slot 14, the birthday
        // edit text, comes first.
        super(null, view, (EditText) bindings[14], (TextView) bindings[9], (EditText) bindings[1], (RadioGroup) bindings[6], (EditText) bindings[16], (TextView) bindings[10], (EditText) bindings[2], (TextView) bindings[12], (EditText) bindings[11], (EditText) bindings[3], (CheckBox) bindings[19], (Button) bindings[8]);
        // Clears the tags of the views located through layout tags. mLocationEditText, found by
        // id, keeps its tag, which submit later parses as the location number.
        this.mEmailEditText.setTag((Object) null);
        this.mGenderGroup.setTag((Object) null);
        this.mNicknameEditText.setTag((Object) null);
        this.mPasswordConfirmEditText.setTag((Object) null);
        this.mSubmitButton.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        Button button = (Button) bindings[4];
        this.mBirthdayButton = button;
        button.setTag((Object) null);
        Button button2 = (Button) bindings[5];
        this.mLocationButton = button2;
        button2.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[7];
        this.mTermLayout = relativeLayout;
        relativeLayout.setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        view.setTag(R.id.dataBinding, this);
        // Each listener takes this binding as its ActionListener and a source id that comes back
        // through onClick. All four exist before invalidateAll() so the first pass can attach
        // them.
        this.mTermLayoutClickListener = new BindingClickListener(this, 3, 1);
        this.mBirthdayButtonClickListener = new BindingClickListener(this, 1, 1);
        this.mLocationButtonClickListener = new BindingClickListener(this, 2, 1);
        this.mSubmitClickListener = new BindingClickListener(this, 4, 1);
        // Sets the flags to 2 and requests a rebind. If setVariable has not run yet, that pass
        // binds the watchers and radio listener as null while still attaching the four click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Every case does nothing while no view model is set.
        switch (sourceId) {
            case 1: {
                JoinFragment fragment = this.mViewModel;
                if (fragment != null) {
                    // Shown on the activity's support fragment manager under a fixed tag.
                    new AlertBirthdayDialog().show(fragment.getFragmentActivity().getSupportFragmentManager(), "TAG_FRAGMENT_ALERT_BIRTHDAY");
                }
                return;
            }
            case 2: {
                JoinFragment fragment = this.mViewModel;
                if (fragment != null) {
                    new LocationAlertFragment().show(fragment.getFragmentActivity().getSupportFragmentManager(), "TAG_FRAGMENT_ALERT_LOCATION");
                }
                return;
            }
            case 3: {
                JoinFragment fragment = this.mViewModel;
                if (fragment != null) {
                    TermFragment termFragment = new TermFragment();
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.d("FragmentManager",
                                "Setting style and theme for DialogFragment " + termFragment + " to 0, 2131886353");
                    }
                    // Style and theme are written straight into the dialog's fields before show(),
                    // so they are in place when the dialog is created.
                    termFragment.mStyle = 0;
                    termFragment.mTheme = R.style.DialogTheme;
                    termFragment.show(fragment.getFragmentActivity().getSupportFragmentManager(), "TAG_FRAGMENT_ALERT_TERM");
                }
                return;
            }
            case 4: {
                JoinFragment fragment = this.mViewModel;
                if (fragment != null) {
                    // Hidden before validation, so the keyboard closes whether or not the form
                    // passes.
                    fragment.getBoardActivity().hideKeyboard();
                    // Values come through the fragment's binding field, which matches this form
                    // only when fragment.binding is this instance.
                    String email = fragment.binding.mEmailEditText.getText().toString();
                    String nickname = fragment.binding.mNicknameEditText.getText().toString();
                    String password = fragment.binding.mPasswordEditText.getText().toString();
                    String birthday = fragment.binding.mBirthdayEditText.getText().toString();
                    String location = fragment.binding.mLocationEditText.getText().toString();
                    // getCheckedRadioButtonId returns -1 when no button is checked, which the
                    // gender check tests for.
                    int checkedId = fragment.binding.mGenderGroup.getCheckedRadioButtonId();
                    FragmentActivity activity;
                    int messageId;
                    // Checks stop at the first failure, so one message shows. The order is email,
                    // nickname, password length, password confirmation, birthday, location,
                    // gender, terms. Email also needs fragment.emailChecked, and nickname needs
                    // fragment.nicknameChecked.
                    if (!"".equals(email) && fragment.emailChecked) {
                        if (!"".equals(nickname) && fragment.nicknameChecked) {
                            // Passwords shorter than 8 chars are rejected. For example, a 7-char
                            // password gives join_error_ment_pw, while 8 chars passes this check.
                            if (8 > password.length()) {
                                activity = fragment.getFragmentActivity();
                                messageId = R.string.join_error_ment_pw;
                            } else if (!fragment.passwordConfirmed) {
                                activity = fragment.getFragmentActivity();
                                messageId = R.string.join_error_ment_pw2;
                            } else if ("".equals(birthday)) {
                                activity = fragment.getFragmentActivity();
                                messageId = R.string.join_error_ment_birthday;
                            } else if ("".equals(location)) {
                                activity = fragment.getFragmentActivity();
                                messageId = R.string.join_error_ment_location;
                            } else if (-1 == checkedId) {
                                activity = fragment.getFragmentActivity();
                                messageId = R.string.join_error_ment_gender;
                            } else {
                                if (fragment.binding.mTermCheckBox.isChecked()) {
                                    // The location number is read from the location edit text's
                                    // tag. A missing tag throws NullPointerException, and a
                                    // non-numeric one throws NumberFormatException.
                                    int locationNo = Integer.parseInt(fragment.binding.mLocationEditText.getTag().toString());
                                    // Any checked button other than joinGenderMan maps to 0.
                                    int genderNum = R.id.joinGenderMan == checkedId ? 1 : 0;
                                    fragment.getBoardActivity().hideKeyboard();
                                    // The loading indicator goes up before the request is built,
                                    // and nothing in this method takes it down again.
                                    fragment.getBoardActivity().showLoading();
                                    // The task gets the parsed location number and the 1 or 0
                                    // gender value instead of the raw tag and checked id.
                                    SignupTask signupTask = new SignupTask(fragment, email, nickname, password, birthday, locationNo, genderNum);
                                    // The callable is wrapped with subscribeOn(Schedulers.io) and
                                    // observeOn(mainThread()); results then reach JoinCallback
                                    // through CallbackObserver once subscribe runs.
                                    var request = new app.rx.operators.CallableObservable(signupTask).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                                    // JoinCallback gets the fragment plus the email and password
                                    // as entered.
                                    JoinCallback consumer = new JoinCallback(7, fragment, email, password);
                                    var callbackObserver = new app.rx.observers.CallbackObserver(consumer);
                                    request.subscribe(callbackObserver);
                                    // Kept on the fragment as requestObserver. Each submit that
                                    // passes validation overwrites it.
                                    fragment.requestObserver = callbackObserver;
                                    // Returning here skips the error toast at the end of this
                                    // case.
                                    return;
                                }
                                activity = fragment.getFragmentActivity();
                                messageId = R.string.join_error_ment_term;
                            }
                        } else {
                            activity = fragment.getFragmentActivity();
                            messageId = R.string.join_error_ment_nickname;
                        }
                    } else {
                        activity = fragment.getFragmentActivity();
                        messageId = R.string.join_error_ment_email;
                    }
                    // Reached only when a validation check fails, showing that check's message.
                    app.util.ToastUtil.showToast(activity, fragment.getString(messageId));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so bits set by setVariable or invalidateAll()
        // during this pass stay for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // mViewModel is read once, outside the lock; every handler below gets this same instance.
        JoinFragment viewModel = this.mViewModel;
        // 3 covers bits 1 and 2, so handlers are rebound on a view model change and on the initial
        // pass.
        long viewModelFlags = 3L & dirtyFlags;
        EmailCheckWatcher emailHandler = null;
        app.core.TypedReader passwordConfirmHandler;
        JoinRadioChangeListener joinRadioChangeListener;
        app.core.TaggedHolder nicknameHandler;
        // Handlers are created once and reused, and only their view model reference is updated.
        // With no view model, all of them are passed on as null.
        if (viewModelFlags != 0L && viewModel != null) {
            passwordConfirmHandler = this.mPasswordConfirmHandler;
            if (passwordConfirmHandler == null) {
                passwordConfirmHandler = new app.core.TypedReader(26, 0);
                this.mPasswordConfirmHandler = passwordConfirmHandler;
            }
            // Only the target changes on later passes, so the watcher object attached to the edit
            // text stays the same.
            passwordConfirmHandler.target = viewModel;
            emailHandler = this.mEmailHandler;
            if (emailHandler == null) {
                emailHandler = new EmailCheckWatcher(26, null);
                this.mEmailHandler = emailHandler;
            }
            emailHandler.fragment = viewModel;
            joinRadioChangeListener = this.mRadioListener;
            if (joinRadioChangeListener == null) {
                joinRadioChangeListener = new JoinRadioChangeListener();
                this.mRadioListener = joinRadioChangeListener;
            }
            joinRadioChangeListener.mViewModel = viewModel;
            nicknameHandler = this.mNicknameHandler;
            if (nicknameHandler == null) {
                nicknameHandler = new app.core.TaggedHolder(22);
                this.mNicknameHandler = nicknameHandler;
            }
            nicknameHandler.target = viewModel;
        } else {
            passwordConfirmHandler = null;
            joinRadioChangeListener = null;
            nicknameHandler = null;
        }
        // Runs on bit 1 or 2 even when the view model is null, so setVariable(null) detaches the
        // watchers and radio listener. For example, flags 1 from setVariable give 3 & 1 = 1 here
        // but 1 & 2 = 0 below, so the click listeners are not set again.
        if (viewModelFlags != 0L) {
            TextBindingSupport.setTextWatcher(this.mEmailEditText, emailHandler);
            // The radio listener has no effect on change, and gender is read from the group at
            // submit.
            this.mGenderGroup.setOnCheckedChangeListener(joinRadioChangeListener);
            TextBindingSupport.setTextWatcher(this.mNicknameEditText, nicknameHandler);
            TextBindingSupport.setTextWatcher(this.mPasswordConfirmEditText, passwordConfirmHandler);
        }
        // Click listeners are set only on passes after invalidateAll(). They read mViewModel at click time, so
        // they need no rebind.
        if ((dirtyFlags & 2L) != 0L) {
            this.mSubmitButton.setOnClickListener(this.mSubmitClickListener);
            this.mBirthdayButton.setOnClickListener(this.mBirthdayButtonClickListener);
            this.mLocationButton.setOnClickListener(this.mLocationButtonClickListener);
            this.mTermLayout.setOnClickListener(this.mTermLayoutClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero flag counts, so this is true from construction until the first
        // executeBindings clears the flags.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing a pending bit 1. Bit 2 alone still passes the 3L
            // mask in executeBindings, so the handlers are rebound anyway.
            this.mDirtyFlags = 2L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * There are no observed fields, so this never marks the binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Throws ClassCastException for anything but a JoinFragment.
        this.mViewModel = (JoinFragment) variable;
        synchronized (this) {
            // Only bit 1, so the next pass rebinds handlers but does not set the click listeners
            // again.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
        // Always returns true, since every accepted variable is taken as the view model.
        return true;
    }
}
