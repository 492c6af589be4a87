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
 * Fields of the board post screen. observable and viewModel stay null until they are assigned.
 */
public abstract class FragmentBoardViewBinding extends ViewDataBinding {
    public ObservableArrayList observable;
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
    public FragmentBoardViewBinding(Object bindingComponent, View view, ImageButton refreshButton, LinearLayout addImageLayout, ImageButton backButton, ImageView bookmarkImage, TextView bookmarkCountText, ImageView dmImage, TextView commentCountText, EditText commentEditText, ConstraintLayout commentImageLayout, ClipToRoundImageView commentImageView, View commentLine, RecyclerView commentRecyclerView, ImageButton commentSendButton, TextView contentText, ImageView genderImage, TextView hitText, TextView likeCountText, ImageButton likeButton, ImageButton moreButton, TextView nicknameText, TextView dateText, Spinner boardSpinner, TextView tabText, TextView titleText, TextView reCommentCloseText, RelativeLayout reCommentNicknameLayout, TextView reCommentNicknameText) {
        super(1, view, bindingComponent);
        this.refreshButton = refreshButton;
        this.addImageLayout = addImageLayout;
        this.backButton = backButton;
        this.bookmarkImage = bookmarkImage;
        this.bookmarkCountText = bookmarkCountText;
        this.dmImage = dmImage;
        this.commentCountText = commentCountText;
        this.commentEditText = commentEditText;
        this.commentImageLayout = commentImageLayout;
        this.commentImageView = commentImageView;
        this.commentLine = commentLine;
        this.commentRecyclerView = commentRecyclerView;
        this.commentSendButton = commentSendButton;
        this.contentText = contentText;
        this.genderImage = genderImage;
        this.hitText = hitText;
        this.likeCountText = likeCountText;
        this.likeButton = likeButton;
        this.moreButton = moreButton;
        this.nicknameText = nicknameText;
        this.dateText = dateText;
        this.boardSpinner = boardSpinner;
        this.tabText = tabText;
        this.titleText = titleText;
        this.reCommentCloseText = reCommentCloseText;
        this.reCommentNicknameLayout = reCommentNicknameLayout;
        this.reCommentNicknameText = reCommentNicknameText;
    }

    public void setObservable(ObservableArrayList observable) {
        updateRegistration(0, observable);
        this.observable = observable;
        invalidateAll();
    }
}
