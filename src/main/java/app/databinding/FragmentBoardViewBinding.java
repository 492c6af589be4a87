/*
 * Holds the board post screen's views as final fields, plus the two values the screen binds: the
 * comment list and the BoardDetailFragment that acts as its view model.
 * FragmentBoardViewBindingImpl maps the layout's views into a slot array and passes them to the
 * constructor. It sets viewModel through setVariable and reads both values in executeBindings.
 * setComments subscribes to the list under observed field 0, whose changes onFieldChange turns
 * into dirty bit 1. It then calls invalidateAll, which in that subclass schedules a full rebind.
 */
package app.databinding;

import android.view.View;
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
import androidx.recyclerview.widget.RecyclerView;

import app.board.BoardDetailFragment;
import yyy.banmalmode.view.ClipToRoundImageView;

/**
 * Fields of the board post screen. comments and viewModel stay null until they are assigned.
 */
public abstract class FragmentBoardViewBinding extends ViewDataBinding {
    /**
     * A raw list that a rebind hands to the comment adapter as its items. It may be null, and the
     * adapter is then left unchanged.
     */
    public ObservableArrayList comments;
    /**
     * Every onClick case reads this at click time, so assigning a new fragment needs no listener
     * rewiring. Each case does nothing while it is null.
     */
    public BoardDetailFragment viewModel;
    public final ImageButton refreshButton;
    public final LinearLayout addImageLayout;
    public final ImageButton backButton;
    public final ImageView bookmarkImage;
    public final TextView bookmarkCountText;
    public final ImageView dmImage;
    public final TextView commentCountText;
    public final EditText commentEditText;
    public final ConstraintLayout commentImageLayout;
    public final ClipToRoundImageView commentImageView;
    public final View commentLine;
    public final RecyclerView commentRecyclerView;
    public final ImageButton commentSendButton;
    public final TextView contentText;
    public final ImageView genderImage;
    public final TextView hitText;
    public final TextView likeCountText;
    public final ImageButton likeButton;
    public final ImageButton moreButton;
    public final TextView nicknameText;
    public final TextView dateText;
    public final Spinner boardSpinner;
    public final TextView tabText;
    public final TextView titleText;
    public final TextView reCommentCloseText;
    public final RelativeLayout reCommentNicknameLayout;
    public final TextView reCommentNicknameText;

    /**
     * The argument order is fixed and differs from the field order, and
     * FragmentBoardViewBindingImpl passes its slots in exactly this order. Reordering either list
     * swaps views of the same type, and no cast fails to show it.
     */
    public FragmentBoardViewBinding(Object obj, View view, ImageButton imageButton, LinearLayout linearLayout, ImageButton imageButton2, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, EditText editText, ConstraintLayout constraintLayout, ClipToRoundImageView clipToRoundImageView, View view2, RecyclerView recyclerView, ImageButton imageButton3, TextView textView3, ImageView imageView3, TextView textView4, TextView textView5, ImageButton imageButton4, ImageButton imageButton5, TextView textView6, TextView textView7, Spinner spinner, TextView textView8, TextView textView9, TextView textView10, RelativeLayout relativeLayout, TextView textView11) {
        super(1, view, obj);
        this.refreshButton = imageButton;
        this.addImageLayout = linearLayout;
        this.backButton = imageButton2;
        this.bookmarkImage = imageView;
        this.bookmarkCountText = textView;
        this.dmImage = imageView2;
        this.commentCountText = textView2;
        this.commentEditText = editText;
        this.commentImageLayout = constraintLayout;
        this.commentImageView = clipToRoundImageView;
        this.commentLine = view2;
        this.commentRecyclerView = recyclerView;
        this.commentSendButton = imageButton3;
        this.contentText = textView3;
        this.genderImage = imageView3;
        this.hitText = textView4;
        this.likeCountText = textView5;
        this.likeButton = imageButton4;
        this.moreButton = imageButton5;
        this.nicknameText = textView6;
        this.dateText = textView7;
        this.boardSpinner = spinner;
        this.tabText = textView8;
        this.titleText = textView9;
        this.reCommentCloseText = textView10;
        this.reCommentNicknameLayout = relativeLayout;
        this.reCommentNicknameText = textView11;
    }

    public void setComments(ObservableArrayList comments) {
        // Id 0 is the only observed slot, and onFieldChange ignores every other localFieldId.
        // Registering under a different id here would leave list changes unnoticed.
        updateRegistration(0, comments);
        this.comments = comments;
        // invalidateAll overwrites the dirty bits with 4 rather than adding bit 1, so a new list
        // refreshes the adapter, the click listeners and the text watcher together.
        invalidateAll();
    }
}
