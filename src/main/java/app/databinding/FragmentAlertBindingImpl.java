/*
 * Fills the alert popup from an AlertContent and routes its three clicks to an
 * AlertDialogFragment. The constructor maps seven view slots, builds one BindingClickListener per
 * action id and calls invalidateAll(), so the first executeBindings() pass writes the texts and
 * also attaches the listeners. The texts are written again whenever bit 0x1 or 0x4 is pending.
 * Setting viewModel only marks bit 0x2, which no branch in executeBindings() tests, because
 * onClick() reads viewModel when the click happens. The root layout and the cancel button only
 * dismiss, while the agree button runs work chosen by the dialog's alertTag.
 */
package app.databinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import org.json.JSONException;
import org.json.JSONObject;

import app.alert.AlertContent;
import app.board.AlertDialogFragment;
import app.board.ApiRequestTask;
import app.board.BanmalPanFragment;
import app.board.BoardActionCallback;
import app.board.BoardActionTask;
import app.board.BoardDetailFragment;
import app.board.MyBoardFragment;
import app.board.PanBoardCallback;
import app.board.ResponseConsumer;
import app.callback.ActionListener;
import app.callback.BindingClickListener;
import app.common.TextBindingSupport;
import app.dispatch.CallbackDispatcher;
import app.ui.BaseActivity;
import app.ui.BoardRequestTask;
import yyy.banmalmode.R;
import yyy.banmalmode.activity.MainActivity;
import yyy.banmalmode.activity.SplashActivity;

/**
 * Binds the alert popup. Action 3 runs the work for the alert's tag, while actions 1 and 2 only
 * dismiss.
 */
public final class FragmentAlertBindingImpl extends FragmentAlertBinding implements ActionListener {

    /**
     * Shared by all instances and filled once in the static block. The constructor reads it only
     * through mapBindings().
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 0x1 means model, 0x2 means viewModel set, and 0x4 is a full pass. Inside executeBindings(), 0x8 and
     * 0x10 record whether the message is empty.
     */
    public long dirtyFlags = -1;

    /**
     * Built with id 3, the onClick() case that runs the work for the alert's tag. It is attached
     * to the agree button.
     */
    public final BindingClickListener agreeListener;

    /**
     * Built with id 1 and attached to rootLayout. Case 1 only dismisses.
     */
    public final BindingClickListener closeListener;

    /**
     * Built with id 2 for the cancel button. Case 2 also only dismisses.
     */
    public final BindingClickListener cancelListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 5 and 6 are layouts with no binding. Slots 0 to 4 are the root and the four views
        // passed to super.
        sparseIntArray.put(R.id.popupMainLayout, 5);
        sparseIntArray.put(R.id.bottomLayout, 6);
    }

    public FragmentAlertBindingImpl(View view) {
        // Seven slots, one more than the highest index used (6).
        this(view, ViewDataBinding.mapBindings(view,
                7, null, viewIdMap));
    }

    private FragmentAlertBindingImpl(View view, Object[] components) {
        // The slot order differs from the parameter order: 4 is the agree button, 3 cancel, 1 the
        // title, 2 the message and 0 the root layout.
        super(null, view,
                (Button) components[4],
                (Button) components[3],
                (TextView) components[1],
                (TextView) components[2],
                (RelativeLayout) components[0]
        );

        this.agreeButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout.setTag(null);

        // Code that holds only the root view can find this binding again through this tag.
        view.setTag(R.id.dataBinding, this);

        this.agreeListener = new BindingClickListener(this, 3, 1);
        this.cancelListener = new BindingClickListener(this, 2, 1);
        this.closeListener = new BindingClickListener(this, 1, 1);

        // Sets bit 0x4, so the first pass writes every text and attaches all three listeners.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported here.
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Any other type fails the cast with ClassCastException. A null value passes the cast, and
        // then every click case does nothing.
        this.viewModel = (AlertDialogFragment) variable;
        synchronized (this) {
            // Bit 0x2 lies outside the 0x5 and 0x4 masks, so it only keeps hasPendingBindings()
            // true until the next pass. The new dialog takes effect because onClick() reads the
            // field directly.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();

        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2 from setVariable().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so pending bits are replaced by 0x4. That still covers the
            // text work, because the 0x5 mask includes 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String warningMent = null;
        Spanned titleHtml;
        String agreeText;
        int messageVisibility = View.VISIBLE;

        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit that another thread sets
            // during this pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model is read once, so every view in this pass is filled from the same object.
        AlertContent model = this.model;

        // 0x5 means model changed or a full pass. With a null model, every text becomes null and
        // the message view is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            String buttonText;
            String html;
            // Field mapping: warningMent feeds the message view, agree feeds the agree button, and
            // ment becomes the title.
            if (model != null) {
                warningMent = model.warningMent;
                buttonText = model.agree;
                html = model.ment;
            } else {
                html = null;
                buttonText = null;
            }
            // A null or empty message hides the message view with GONE, so no blank gap is left.
            boolean isEmpty = TextUtils.isEmpty(warningMent);

            // Only the title is parsed as HTML. The message and button text are set as plain
            // strings.
            titleHtml = Html.fromHtml(html);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (isEmpty) {
                messageVisibility = View.GONE;
            }

            // The agree text goes on the agree button.
            agreeText = buttonText;
        } else {
            titleHtml = null;
            agreeText = null;
        }
        // All four views are updated together from the values computed above, so no view is left
        // showing text from an earlier model.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingSupport.setText(this.agreeButton, agreeText);
            TextBindingSupport.setText(this.titleText, titleHtml);
            this.messageText.setVisibility(messageVisibility);
            TextBindingSupport.setText(this.messageText, warningMent);
        }
        // Click listeners are attached only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.agreeButton.setOnClickListener(this.agreeListener);
            this.cancelButton.setOnClickListener(this.cancelListener);
            this.rootLayout.setOnClickListener(this.closeListener);
        }
    }

    /**
     * The action ids match the listener constructors: 1 comes from rootLayout, 2 from the cancel
     * button and 3 from the agree button. Every case does nothing while viewModel is null.
     */
    @Override
    public final void onClick(int actionType) {
        AlertDialogFragment viewModel;
        switch (actionType) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                viewModel.dismissInternal(false, false);
                break;

            case 2:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                viewModel.dismissInternal(false, false);
                break;

            case 3:
                // Case 3 needs more than a non-null dialog. Its activity is cast to BaseActivity
                // before the tag is examined, so even the default tag requires a BaseActivity
                // host.
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                // runs the action that belongs to the alert's tag
                BaseActivity activity = (BaseActivity) viewModel.getFragmentActivity();
                // The default tag skips straight to the dismissal. An unrecognised tag returns
                // without dismissing, so the popup stays open.
                if (!"TAG_ALERT_DEFAULT".equals(viewModel.alertTag)) {
                    if ("TAG_ALERT_PERMISSION".equals(viewModel.alertTag)) {
                        // If permissions are missing, this opens the app details settings and
                        // returns with the popup still shown. If that screen cannot be found, it
                        // falls back to the general app list settings.
                        if (!activity.hasPermissions(viewModel.getFragmentActivity())) {
                            try {
                                // The package: URI names this app's own package, so the settings
                                // screen opens on this app's details page.
                                viewModel.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                        .setData(Uri.parse("package:" + viewModel.getFragmentActivity().getPackageName())));
                                return;
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                viewModel.startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
                                return;
                            }
                        }
                        // Once permissions are granted and the host is the splash screen, launch
                        // continues and the popup is dismissed below.
                        if (viewModel.getFragmentActivity() instanceof SplashActivity) {
                            ((SplashActivity) activity).fetchPushToken();
                        }
                    } else if ("TAG_ALERT_JOIN".equals(viewModel.alertTag)) {
                        // Opens MainActivity with a fade, finishes the current activity, and
                        // returns before the dismissal.
                        viewModel.startActivity(new Intent(viewModel.getFragmentActivity(), MainActivity.class));
                        // This is called right after startActivity, so the fade applies to the
                        // switch to MainActivity.
                        viewModel.getFragmentActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                        viewModel.getFragmentActivity().finish();
                        return;
                    } else if ("TAG_ALERT_BOARD_DELETE".equals(viewModel.alertTag)) {
                        // Delete and report both start work for the board view fragment and store
                        // the handle in listDisposable, replacing any earlier one.
                        BoardDetailFragment boardView = (BoardDetailFragment) activity.findFragment("TAG_FRAGMENT_BOARD_VIEW");
                        // The fragment found under TAG_FRAGMENT_BOARD_VIEW must be a
                        // BoardDetailFragment, or the cast throws. The task runs on the io
                        // scheduler and its result arrives on the main thread. Delete and report
                        // differ only in the numbers passed to BoardActionTask and
                        // BoardActionCallback.
                        var task = new app.rx.operators.CallableObservable(new BoardActionTask(boardView, 4)).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                        var observer = new app.rx.observers.CallbackObserver(new BoardActionCallback(boardView, 5));
                        // Subscribing starts the work, and the observer is then stored as the
                        // handle, so the field is written only after the work has begun.
                        task.subscribe(observer);
                        boardView.listDisposable = observer;
                    } else if ("TAG_ALERT_BOARD_REPORT".equals(viewModel.alertTag)) {
                        BoardDetailFragment boardView = (BoardDetailFragment) activity.findFragment("TAG_FRAGMENT_BOARD_VIEW");
                        var task = new app.rx.operators.CallableObservable(new BoardActionTask(boardView, 3)).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                        var observer = new app.rx.observers.CallbackObserver(new BoardActionCallback(boardView, 4));
                        task.subscribe(observer);
                        boardView.listDisposable = observer;
                    } else if ("TAG_ALERT_PAN_WRITE".equals(viewModel.alertTag)) {
                        ((BanmalPanFragment) activity.findFragment("TAG_FRAGMENT_BANMALPAN")).writePan();
                    } else if ("TAG_ALERT_PAN_REPORT".equals(viewModel.alertTag)) {
                        BanmalPanFragment panFragment = (BanmalPanFragment) activity.findFragment("TAG_FRAGMENT_BANMALPAN");
                        // data must hold a decimal integer here. Otherwise NumberFormatException
                        // propagates out of the click.
                        int panNo = Integer.parseInt(viewModel.data);
                        // The pan number goes to ApiRequestTask together with 5. The result comes
                        // back to the pan fragment through PanBoardCallback.
                        var task = new app.rx.operators.CallableObservable(new ApiRequestTask(panNo, 5)).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                        var observer = new app.rx.observers.CallbackObserver(new PanBoardCallback(panFragment, 0));
                        task.subscribe(observer);
                        // Overwrites any earlier handle held in loadTask.
                        panFragment.loadTask = observer;
                    } else if ("TAG_ALERT_OUT".equals(viewModel.alertTag)) {
                        // Loading is shown before the request starts. The handle is kept in the
                        // board fragment's loadTask.
                        MyBoardFragment boardFragment = (MyBoardFragment) activity.findFragment("TAG_FRAGMENT_MY_BOARD");
                        boardFragment.getBoardActivity().showLoading();
                        // JsonRequestTask receives no fragment, so the response reaches
                        // boardFragment only through ResponseConsumer.
                        var task = new app.rx.operators.CallableObservable(new app.scheduler.JsonRequestTask(2)).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                        var observer = new app.rx.observers.CallbackObserver(new ResponseConsumer(boardFragment, 0));
                        task.subscribe(observer);
                        boardFragment.loadTask = observer;
                    } else if ("TAG_ALERT_BLOCK".equals(viewModel.alertTag)) {
                        try {
                            // data must be JSON with a string "type" and an int "boardNo", and the
                            // host must be MainActivity. Malformed JSON is rethrown unchecked.
                            JSONObject object = new JSONObject(viewModel.data);
                            MainActivity mainActivity = (MainActivity) viewModel.getFragmentActivity();
                            String type = object.getString("type");
                            int boardNo = object.getInt("boardNo");
                            var task = new app.rx.operators.CallableObservable(new BoardRequestTask(type, boardNo, 0)).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                            // The result is delivered to MainActivity through CallbackDispatcher,
                            // and the handle replaces mainActivity.subscription.
                            var observer = new app.rx.observers.CallbackObserver(new CallbackDispatcher(16, mainActivity));
                            task.subscribe(observer);
                            mainActivity.subscription = observer;
                            // This branch dismisses itself and returns, so the shared dismissal
                            // below is not reached twice.
                            viewModel.dismissInternal(false, false);
                            return;
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        return;
                    }
                }
                // Reached for the default tag and after the permission, delete, report, pan write
                // and out branches.
                viewModel.dismissInternal(false, false);
                break;
        }
    }

}
