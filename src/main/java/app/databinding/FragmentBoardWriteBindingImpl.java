/*
 * Binds the board write screen to a BoardWriteFragment. The public constructor maps the layout
 * into a 14-slot array, and the private one passes the views to the base class, keeps the board
 * tab and image selection layouts itself and builds four click listeners whose ids pick a case in
 * onClick. invalidateAll sets dirty bit 2 and setVariable sets bit 1. executeBindings snapshots
 * and clears the bits, attaches the click listeners on bit 2 and installs the title and content
 * text watchers on either bit. Submit reads the tab number and checks the title, then the content.
 * Only when both are non-empty does it run BoardWriteCallable on the io scheduler and hand the
 * result to BoardWriteResponseConsumer on the main thread.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import app.board.BaseBoardFragment;
import app.board.BoardWriteCallable;
import app.board.BoardWriteFragment;
import app.board.BoardWriteResponseConsumer;
import app.board.SelectImageFragment;
import app.callback.ActionListener;
import app.callback.BindingClickListener;
import app.common.TextBindingSupport;
import app.ui.BaseActivity;
import textwatch.BoardWriteWatcher;
import yyy.banmalmode.R;

/**
 * Binding for the board write screen. onClick source ids are 1 back, 2 submit, 3 board tab
 * selector and 4 add image, matching the second argument of the listeners built in the
 * constructor.
 */
public final class FragmentBoardWriteBindingImpl extends FragmentBoardWriteBinding implements ActionListener {

    /**
     * Maps view ids to slots in the bindings array. Slots 7 to 13 are found by id, and the lower
     * slots are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Built with 24 on the first pass that has a view model, then reused. mContentHandler is the
     * matching one, built with 26 for the content field.
     */
    public BoardWriteWatcher mTitleHandler;
    /**
     * Slot 3 has no field in the base class, so the board tab layout is held here. It receives the
     * id 3 listener, which toggles the tab list.
     */
    public final ConstraintLayout mBoardTabLayout;
    /**
     * Slot 6 is the image selection layout; it gets the id 4 listener that opens the image picker.
     */
    public final LinearLayout mImageSelectLayout;
    /**
     * All four listeners are created in the constructor and attached only on passes with bit 2.
     */
    public final BindingClickListener mAddImageClickListener;
    public final BindingClickListener mSubmitClickListener;
    public final BindingClickListener mBoardTabClickListener;
    public final BindingClickListener mBackClickListener;
    public BoardWriteWatcher mContentHandler;
    /**
     * Dirty bits: 1 means the view model changed, 2 means the click listeners need wiring. The
     * value -1 keeps every bit set until the constructor's invalidateAll() narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds1 = new SparseIntArray();
        sViewsWithIds = viewsWithIds1;
        viewsWithIds1.put(R.id.writeBoardTabTextView, 7);
        viewsWithIds1.put(R.id.writeBoardTabArrowImageView, 8);
        viewsWithIds1.put(R.id.writeAddImageScrollView, 9);
        viewsWithIds1.put(R.id.writeAddImageLayout, 10);
        viewsWithIds1.put(R.id.writeImageImageView, 11);
        viewsWithIds1.put(R.id.writeImageLengthTextView, 12);
        viewsWithIds1.put(R.id.boardTabSelectLayout, 13);
    }

    public FragmentBoardWriteBindingImpl(View view) {
        // 14 is the bindings array size, one slot for each index from 0 to 13.
        this(view, ViewDataBinding.mapBindings(view, 14, null, sViewsWithIds));
    }

    private FragmentBoardWriteBindingImpl(View view, Object[] bindings) {
        // Each slot index must match sViewsWithIds and the layout, or the casts here throw
        // ClassCastException.
        super(null, view, (LinearLayout) bindings[13], (LinearLayout) bindings[10], (HorizontalScrollView) bindings[9], (ImageView) bindings[8], (TextView) bindings[7], (Button) bindings[2], (ImageButton) bindings[1], (EditText) bindings[5], (TextView) bindings[12], (EditText) bindings[4]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
        this.mBoardTabLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[6];
        this.mImageSelectLayout = linearLayout;
        linearLayout.setTag((Object) null);
        // The tag of writeBoardTabTextView (slot 7) is not cleared here, and submit parses that
        // tag as the board tab number.
        this.writeSubmitBtn.setTag((Object) null);
        this.writeBackBtn.setTag((Object) null);
        this.writeContentEditText.setTag((Object) null);
        this.writeTitleEditText.setTag((Object) null);
        // Stores the binding on the root view under R.id.dataBinding, so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);
        this.mAddImageClickListener = new BindingClickListener(this, 4, 1);
        this.mSubmitClickListener = new BindingClickListener(this, 2, 1);
        this.mBoardTabClickListener = new BindingClickListener(this, 3, 1);
        this.mBackClickListener = new BindingClickListener(this, 1, 1);
        // Only bit 2 is set, so the first pass wires clicks. Text handlers wait until setVariable() supplies
        // a view model.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Every case does nothing while no view model is set.
        switch (sourceId) {
            case 1: {
                BaseBoardFragment fragment = this.mViewModel;
                if (fragment != null) {
                    fragment.getBoardActivity().closeFragment(fragment);
                }
                return;
            }
            case 2: {
                BoardWriteFragment viewModel = this.mViewModel;
                if (viewModel != null) {
                    // The tab number comes from the tab text view's tag. A null tag throws
                    // NullPointerException, and a non-numeric tag throws NumberFormatException.
                    int boardTabNo = Integer.parseInt(viewModel.binding.writeBoardTabTextView.getTag().toString());
                    String title = viewModel.binding.writeTitleEditText.getText().toString();
                    String content = viewModel.binding.writeContentEditText.getText().toString();
                    FragmentActivity activity;
                    int messageId;
                    // The title is checked before the content, so with both empty only the title
                    // message shows. Only exactly "" counts as empty, so whitespace-only text
                    // passes.
                    if ("".equals(title)) {
                        activity = viewModel.getFragmentActivity();
                        messageId = R.string.write_empty_title;
                    } else {
                        if (!"".equals(content)) {
                            // Reached only with a non-empty title and content. The tab number,
                            // title and content go to the callable in that order.
                            BoardWriteCallable callable = new BoardWriteCallable(viewModel, boardTabNo, title, content);
                            var request = new app.rx.operators.CallableObservable(callable).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                            BoardWriteResponseConsumer consumer = new BoardWriteResponseConsumer(viewModel, 0);
                            var observer = new app.rx.observers.CallbackObserver(consumer);
                            request.subscribe(observer);
                            // Kept on the fragment as writeDisposable. Each valid submit
                            // overwrites the previous observer.
                            viewModel.writeDisposable = observer;
                            // Returning here skips the toast below, which only empty input
                            // reaches.
                            return;
                        }
                        activity = viewModel.getFragmentActivity();
                        messageId = R.string.write_empty_content;
                    }
                    // Reached only when the title or content is empty.
                    app.util.ToastUtil.showToast(activity, viewModel.getString(messageId));
                }
                return;
            }
            case 3: {
                BoardWriteFragment viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.toggleTabList();
                }
                return;
            }
            case 4: {
                BoardWriteFragment viewModel = this.mViewModel;
                if (viewModel != null) {
                    BaseActivity activity = viewModel.getBoardActivity();
                    String fragmentTag = viewModel.mTag;
                    SelectImageFragment selectImageFragment = new SelectImageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("fragmentTag", fragmentTag);
                    // The picker gets the caller's fragment tag and a limit of 10 selectable
                    // images.
                    bundle.putInt("selectMaxLength", 10);
                    selectImageFragment.setArguments(bundle);
                    // This is the same launch as the post screen's add-image case, but it allows
                    // 10 images. The tag TAG_FRAGMENT_IMAGE_SELECT and the container
                    // R.id.fragmentAllLayout are shared.
                    activity.addFragment(selectImageFragment, "TAG_FRAGMENT_IMAGE_SELECT", R.id.fragmentAllLayout, R.anim.anim_fade_out);
                }
                return;
            }
            default:
                // Ids other than 1 to 4 are ignored.
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change during this pass sets fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so the handlers and the null check use one view model even if setVariable
        // runs during the pass.
        BoardWriteFragment viewModel = this.mViewModel;
        // 3 covers bits 1 and 2, so handlers are rebound on a view model change and on the initial
        // pass.
        long viewModelFlags = 3L & dirtyFlags;
        BoardWriteWatcher titleHandler;
        BoardWriteWatcher contentHandler;
        // Handlers are created once and reused, and only their view model reference changes. With
        // no view model, both are passed on as null.
        if (viewModelFlags != 0L && viewModel != null) {
            // Example: right after construction dirty is 2 and there is no view model, so both
            // handlers are null and both fields get a null watcher. After setVariable, dirty is 1.
            // Both handlers are built or reused with the fragment, and the click listeners are not
            // reattached.
            titleHandler = this.mTitleHandler;
            if (titleHandler == null) {
                titleHandler = new BoardWriteWatcher(24);
                this.mTitleHandler = titleHandler;
            }
            // Reused handlers get the current fragment here, so after a view model change the
            // attached handlers point at the new fragment.
            titleHandler.fragment = viewModel;
            contentHandler = this.mContentHandler;
            if (contentHandler == null) {
                contentHandler = new BoardWriteWatcher(26);
                this.mContentHandler = contentHandler;
            }
            contentHandler.fragment = viewModel;
        } else {
            titleHandler = null;
            contentHandler = null;
        }
        // Click listeners are set only on passes after invalidateAll(). They read mViewModel at click time, so
        // a new view model needs no rewiring.
        if ((dirtyFlags & 2L) != 0L) {
            this.mBoardTabLayout.setOnClickListener(this.mBoardTabClickListener);
            this.mImageSelectLayout.setOnClickListener(this.mAddImageClickListener);
            this.writeSubmitBtn.setOnClickListener(this.mSubmitClickListener);
            this.writeBackBtn.setOnClickListener(this.mBackClickListener);
        }
        if (viewModelFlags != 0L) {
            // Runs whenever bit 1 or 2 was set, so a pass with no view model detaches both
            // watchers by passing null.
            TextBindingSupport.setTextWatcher(this.writeContentEditText, contentHandler);
            TextBindingSupport.setTextWatcher(this.writeTitleEditText, titleHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits set after a pass took its snapshot.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 1, but the 3 mask in executeBindings counts bit 2 as
            // well, so the handlers are still rebuilt. Example: setVariable (1) followed by
            // invalidateAll leaves 2, and the next pass wires both the clicks and the watchers.
            this.mDirtyFlags = 2L;
        }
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
        // Throws ClassCastException for anything but a BoardWriteFragment.
        this.mViewModel = (BoardWriteFragment) variable;
        synchronized (this) {
            // ORing keeps a pending 2 from invalidateAll, so the click wiring is not lost.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
        // Null also passes the cast. mViewModel becomes null, onClick ignores every click, and the
        // next pass detaches both text watchers.
        return true;
    }
}
