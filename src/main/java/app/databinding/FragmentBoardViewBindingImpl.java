/*
 * Binds the board post screen to a BoardDetailFragment. The public constructor maps the layout's
 * views into a 32-slot array once, and the private one hands them to the base class in its
 * argument order and builds ten click listeners whose ids select a case in onClick. setVariable,
 * the comment list's change callback and invalidateAll each set a dirty bit (2, 1 and 4) and
 * request a rebind. executeBindings then snapshots and clears those bits to decide what to
 * refresh: the comment adapter, the click listeners or the comment text watcher. The like and
 * comment-send clicks run their work on the io scheduler, deliver results on the main thread and
 * leave the observer on the fragment's listDisposable.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommentListAdapter;
import adapters.TextBindingAdapters;
import app.board.BaseBoardFragment;
import app.board.BoardActionCallback;
import app.board.BoardActionTask;
import app.board.BoardDetailFragment;
import app.board.SelectImageFragment;
import app.callback.BindingClickListener;
import app.core.TypedReader;
import app.callback.ActionListener;
import static app.scheduler.AndroidSchedulers.mainThread;
import app.rx.observers.CallbackObserver;
import app.rx.operators.CallableObservable;
import app.rx.Observable;
import app.rx.schedulers.Schedulers;
import app.ui.BaseActivity;
import app.ui.RequestTask;
import app.util.ToastUtil;
import yyy.banmalmode.R;
import yyy.banmalmode.view.ClipToRoundImageView;

/**
 * Passes itself as the ActionListener of every BindingClickListener it creates, so all ten
 * clickable views funnel into the one onClick switch.
 */
public final class FragmentBoardViewBindingImpl extends FragmentBoardViewBinding implements ActionListener {
    /**
     * Maps view ids to slots 13 to 31. The constructor casts these same slots, so changing an
     * index here means changing the matching cast there.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * Created lazily in executeBindings and kept from then on. Each pass that sees bit 2 or 4 with
     * a view model points its target at the current fragment instead of allocating a new holder.
     */
    public TypedReader commentWatcher;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 4. Every access in this class happens inside synchronized
     * (this).
     */
    public long dirtyFlags = -1;
    public final ImageButton addImageButton;
    /**
     * Each listener is built once in the constructor and attached in executeBindings only on a
     * pass with bit 4. The second constructor argument is the onClick case it triggers.
     */
    public final BindingClickListener bookmarkCountClickListener;
    public final BindingClickListener backClickListener;
    public final BindingClickListener commentSubmitListener;
    public final BindingClickListener dmClickListener;
    public final BindingClickListener likeClickListener;
    public final BindingClickListener moreClickListener;
    public final BindingClickListener bookmarkClickListener;
    public final BindingClickListener refreshListener;
    public final BindingClickListener closeClickListener;
    public final BindingClickListener addImageClickListener;

    static {
        // Filled once when the class loads, before any constructor runs, because the public
        // constructor passes it straight to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.boardViewTabTextView, 13);
        viewIdIndex.put(R.id.boardViewTitleTextView, 14);
        viewIdIndex.put(R.id.boardViewGenderImageView, 15);
        viewIdIndex.put(R.id.boardViewNicknameTextView, 16);
        viewIdIndex.put(R.id.boardViewHitImageView, 17);
        viewIdIndex.put(R.id.boardViewHitTextView, 18);
        viewIdIndex.put(R.id.boardViewHITextView, 19);
        viewIdIndex.put(R.id.boardViewSdateTextView, 20);
        viewIdIndex.put(R.id.boardViewContentTextView, 21);
        viewIdIndex.put(R.id.boardViewAddImageLayout, 22);
        viewIdIndex.put(R.id.boardViewLikeCntTextView, 23);
        viewIdIndex.put(R.id.boardViewCommentCntTextView, 24);
        viewIdIndex.put(R.id.boardViewCommentImageBtn, 25);
        viewIdIndex.put(R.id.reCommentNicknameLayout, 26);
        viewIdIndex.put(R.id.reCommentNicknameTextView, 27);
        viewIdIndex.put(R.id.boardViewCommentLine, 28);
        viewIdIndex.put(R.id.boardViewCommentImageLayout, 29);
        viewIdIndex.put(R.id.boardViewCommentImageView, 30);
        viewIdIndex.put(R.id.boardViewSpinner, 31);
    }

    public FragmentBoardViewBindingImpl(View view) {
        // 32 slots, one more than the highest index, 31.
        this(view, ViewDataBinding.mapBindings(view, 32, null, viewIdIndex));
    }

    // Receives the views mapped once from the layout.
    private FragmentBoardViewBindingImpl(View view, Object[] bindings) {
        // Slots 0 to 12 are the views whose tags are cleared below. The casts follow
        // FragmentBoardViewBinding's argument order, so a slot moved here lands in a different field.
        super(null, view, (ImageButton) bindings[12], (LinearLayout) bindings[22], (ImageButton) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[5], (TextView) bindings[24], (EditText) bindings[9], (ConstraintLayout) bindings[29], (ClipToRoundImageView) bindings[30], (View) bindings[28], (RecyclerView) bindings[7], (ImageButton) bindings[11], (TextView) bindings[21], (ImageView) bindings[15], (TextView) bindings[18], (TextView) bindings[23], (ImageButton) bindings[6], (ImageButton) bindings[4], (TextView) bindings[16], (TextView) bindings[20], (Spinner) bindings[31], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[10], (RelativeLayout) bindings[26], (TextView) bindings[27]);
        // commentImageView (slot 30) is not among the views whose tags are cleared here, and case
        // 9 of onClick later reads that view's tag as the image string.
        this.refreshButton.setTag(null);
        this.backButton.setTag(null);
        this.bookmarkImage.setTag(null);
        this.bookmarkCountText.setTag(null);
        this.dmImage.setTag(null);
        this.commentEditText.setTag(null);
        this.commentRecyclerView.setTag(null);
        this.commentSendButton.setTag(null);
        this.likeButton.setTag(null);
        this.moreButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Slot 8 has no field in the base class, so it is held here.
        this.addImageButton = (ImageButton) bindings[8];
        this.addImageButton.setTag(null);
        this.reCommentCloseText.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding, so code holding only the
        // view can get back to this object.
        view.setTag(R.id.dataBinding, this);
        // Each id given here is the onClick case that handles the click; ids 1 to 10 are all
        // used.
        this.bookmarkCountClickListener = new BindingClickListener(this, 3, 1);
        this.backClickListener = new BindingClickListener(this, 1, 1);
        this.commentSubmitListener = new BindingClickListener(this, 9, 1);
        this.dmClickListener = new BindingClickListener(this, 5, 1);
        this.likeClickListener = new BindingClickListener(this, 6, 1);
        this.moreClickListener = new BindingClickListener(this, 4, 1);
        this.bookmarkClickListener = new BindingClickListener(this, 2, 1);
        this.refreshListener = new BindingClickListener(this, 10, 1);
        this.closeClickListener = new BindingClickListener(this, 8, 1);
        this.addImageClickListener = new BindingClickListener(this, 7, 1);
        // Called after every final field is set, because the rebind it requests touches those
        // views and listeners. If viewModel is still null when that pass runs, it attaches the
        // clicks and passes a null text watcher.
        invalidateAll();
    }

    // The id is the one given to the click listener in the constructor.
    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            // Back goes through the hosting activity, with the fragment as the argument.
            case 1:
                BaseBoardFragment baseBoardFragment = this.viewModel;
                if (baseBoardFragment != null) {
                    baseBoardFragment.getBoardActivity().closeFragment(baseBoardFragment);
                }
                return;
            // Cases 2 and 3 do the same thing, for the bookmark image and the bookmark count.
            case 2:
                BoardDetailFragment boardViewFragment2 = this.viewModel;
                if (boardViewFragment2 != null) {
                    // Both bookmark ids call loadComments on the fragment; no bookmark value is
                    // read or changed in this class.
                    boardViewFragment2.loadComments();
                }
                return;
            case 3:
                BoardDetailFragment boardViewFragment3 = this.viewModel;
                if (boardViewFragment3 != null) {
                    boardViewFragment3.loadComments();
                }
                return;
            // Selects the last entry without animating, then opens the dropdown. This is skipped
            // while the spinner has no adapter.
            case 4:
                BoardDetailFragment boardViewFragment4 = this.viewModel;
                if (boardViewFragment4 != null && boardViewFragment4.binding.boardSpinner.getAdapter() != null) {
                    AbsSpinner spinner = boardViewFragment4.binding.boardSpinner;
                    // The index is the count minus one: an adapter with 5 entries selects index 4,
                    // while an adapter with no entries gets -1.
                    spinner.setSelection(spinner.getAdapter().getCount() - 1, false);
                    boardViewFragment4.binding.boardSpinner.performClick();
                }
                return;
            // DM only shows a message; nothing is sent.
            case 5:
                Fragment fragment = this.viewModel;
                if (fragment != null) {
                    ToastUtil.showToast(fragment.getFragmentActivity(), fragment.getString(R.string.dm_update_msg));
                }
                return;
            case 6:
                BoardDetailFragment boardViewFragment5 = this.viewModel;
                if (boardViewFragment5 != null) {
                    // The task runs on the io scheduler, and its result is delivered on the main
                    // thread.
                    BoardActionTask boardActionTask = new BoardActionTask(boardViewFragment5, 1);
                    Observable task = new CallableObservable(boardActionTask).subscribeOn(Schedulers.io).observeOn(mainThread());
                    CallbackObserver callbackObserver = new CallbackObserver(new BoardActionCallback(boardViewFragment5, 1));
                    task.subscribe(callbackObserver);
                    // Stored in listDisposable, replacing whatever observer was there before.
                    boardViewFragment5.listDisposable = callbackObserver;
                }
                return;
            case 7:
                BoardDetailFragment boardViewFragment6 = this.viewModel;
                if (boardViewFragment6 != null) {
                    BaseActivity baseActivity = boardViewFragment6.getBoardActivity();
                    String str2 = boardViewFragment6.mTag;
                    SelectImageFragment selectImageFragment3 = new SelectImageFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("fragmentTag", str2);
                    // The picker allows a single image and receives the fragment's tag under
                    // "fragmentTag".
                    bundle2.putInt("selectMaxLength", 1);
                    selectImageFragment3.setArguments(bundle2);
                    // This is the same picker launch as the write screen's add-image case, but
                    // with the limit set to 1 instead of 10. The fragment goes into
                    // R.id.fragmentAllLayout under the tag TAG_FRAGMENT_IMAGE_SELECT.
                    baseActivity.addFragment(selectImageFragment3, "TAG_FRAGMENT_IMAGE_SELECT", R.id.fragmentAllLayout, R.anim.anim_fade_out);
                }
                return;
            case 8:
                BoardDetailFragment boardViewFragment7 = this.viewModel;
                if (boardViewFragment7 != null) {
                    // -1 in both fields means there is no reply target. 8 is View.GONE, which
                    // hides the nickname row.
                    boardViewFragment7.parentCommentNo = -1;
                    boardViewFragment7.targetCommentNo = -1;
                    boardViewFragment7.binding.reCommentNicknameLayout.setVisibility(8);
                    // Clearing the text as well as hiding the row leaves no old nickname behind
                    // when the row is shown again.
                    boardViewFragment7.binding.reCommentNicknameText.setText("");
                }
                return;
            case 9:
                BoardDetailFragment boardViewFragment8 = this.viewModel;
                if (!(boardViewFragment8 == null)) {
                    // Whitespace-only text counts as non-empty below: a single space has length 1
                    // and is sent.
                    String commentText = boardViewFragment8.binding.commentEditText.getText().toString();
                    // Empty text shows a toast and sends nothing.
                    if (commentText.length() > 0) {
                        // The image view's tag is sent as a string together with the comment text.
                        String imageUrl = boardViewFragment8.binding.commentImageView.getTag().toString();
                        RequestTask requestTask = new RequestTask(2, boardViewFragment8, imageUrl, commentText);
                        Observable task = new CallableObservable(requestTask).subscribeOn(Schedulers.io).observeOn(mainThread());
                        CallbackObserver callbackObserver = new CallbackObserver(new BoardActionCallback(boardViewFragment8, 2));
                        task.subscribe(callbackObserver);
                        // This is the same field the like action in case 6 writes, so whichever
                        // request started last is the one kept on listDisposable.
                        boardViewFragment8.listDisposable = callbackObserver;
                    } else {
                        ToastUtil.showToast(boardViewFragment8.getFragmentActivity(), boardViewFragment8.getString(R.string.comment_content_empty));
                    }
                }
                return;
            case 10:
                BoardDetailFragment boardViewFragment9 = this.viewModel;
                if (!(boardViewFragment9 == null)) {
                    boardViewFragment9.refreshComments();
                }
                return;
            default:
                // Ids outside 1 to 10 are ignored.
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        TypedReader typedReader;
        TypedReader watcher;
        // The snapshot and the clear happen under the lock, so bits set during this pass are kept
        // for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from one view model and
        // one list even if setVariable or setComments runs meanwhile.
        BoardDetailFragment boardViewFragment = this.viewModel;
        ObservableArrayList comments = this.comments;
        // Bit 1 means the bound state changed, 2 the view model, 4 a full rebind. The text
        // listener needs bit 2 or bit 4.
        long viewModelDirty = 6 & dirty;
        // Example: a first pass with dirty 4 gives viewModelDirty 4. With no fragment yet, watcher
        // stays null and setTextWatcher below receives null. A pass with only bit 1 gives
        // viewModelDirty 0, so the watcher is neither built nor reapplied.
        if (!(viewModelDirty == 0 || boardViewFragment == null)) {
            TypedReader existing = this.commentWatcher;
            // The holder is created once and reused; only its value is updated.
            if (existing == null) {
                typedReader = new TypedReader(25, 0);
                this.commentWatcher = typedReader;
            } else {
                typedReader = existing;
            }
            // Updating target on every qualifying pass keeps the reused holder pointing at the
            // fragment bound now rather than at an earlier one.
            typedReader.target = boardViewFragment;
            watcher = typedReader;
        } else {
            // With no view model bound, null is passed below, which clears the listener.
            watcher = null;
        }
        // The comment adapter follows the bound state or a full rebind. It is skipped until both
        // the adapter and the state exist.
        if ((dirty & 5) != 0) {
            // The adapter must already be attached to the RecyclerView before the list can reach
            // it. An attached adapter of another type makes this cast throw ClassCastException.
            CommentListAdapter commentListAdapter = (CommentListAdapter) this.commentRecyclerView.getAdapter();
            if (!(commentListAdapter == null || comments == null)) {
                // The adapter receives the list itself, not a copy, and notifyDataSetChanged
                // redraws every row. Example: dirty 1 gives 1 & 5 = 1, so a list change alone runs
                // this.
                commentListAdapter.items = comments;
                commentListAdapter.notifyDataSetChanged();
            }
        }
        // Click listeners are attached only on a full rebind, and each one carries its onClick
        // id.
        if ((dirty & 4) != 0) {
            // onClick reads viewModel at click time, which is why these are set only on bit 4 and
            // not when the view model changes.
            this.refreshButton.setOnClickListener(this.refreshListener);
            this.backButton.setOnClickListener(this.backClickListener);
            this.bookmarkImage.setOnClickListener(this.bookmarkClickListener);
            this.bookmarkCountText.setOnClickListener(this.bookmarkCountClickListener);
            this.dmImage.setOnClickListener(this.dmClickListener);
            this.commentSendButton.setOnClickListener(this.commentSubmitListener);
            this.likeButton.setOnClickListener(this.likeClickListener);
            this.moreButton.setOnClickListener(this.moreClickListener);
            this.addImageButton.setOnClickListener(this.addImageClickListener);
            this.reCommentCloseText.setOnClickListener(this.closeClickListener);
        }
        // This uses the same 6 mask as the watcher above, so a null watcher is applied only on a
        // pass that saw bit 2 or 4.
        if (viewModelDirty != 0) {
            TextBindingAdapters.setTextWatcher(this.commentEditText, watcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Bits set by setVariable or onFieldChange after a pass took its snapshot keep this
            // true until the next pass clears them.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Example: a pending 2 from setVariable becomes 4, which still passes both the 6 and the 5
        // masks in executeBindings, so no update is lost.
        synchronized (this) {
            // This assigns rather than ORs, because bit 4 alone rebinds everything.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed field 0 is handled, and only change id 0 sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        ObservableArrayList state = (ObservableArrayList) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 is ORed in, so a pending 2 or 4 survives.
                this.dirtyFlags |= 1;
            }
            // Returning true reports the list change as handled; any other fieldId returns false
            // and sets no bit.
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Throws ClassCastException for anything but a BoardDetailFragment.
        this.viewModel = (BoardDetailFragment) variable;
        synchronized (this) {
            // ORing keeps a pending full rebind (bit 4) alongside the view model bit.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
        // Null also passes the cast. viewModel becomes null, every onClick case then does nothing,
        // and the next pass installs a null text watcher.
        return true;
    }
}
