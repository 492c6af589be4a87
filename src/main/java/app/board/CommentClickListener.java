/*
 * Handles taps on a comment row, acting on the BoardDetailFragment found under tag
 * "TAG_FRAGMENT_BOARD_VIEW", which must be present. Type 0 only prepares the reply bar on that
 * fragment. Other types run a CommentActionTask in the background and deliver the result to a
 * BoardActionCallback on the main thread.
 */
package app.board;

import android.view.View;

import app.board.model.BoardCommentVO;
import app.ui.BaseActivity;

import yyy.banmalmode.R;

public final class CommentClickListener implements View.OnClickListener {
    public final int type;
    public final BoardCommentVO comment;

    public CommentClickListener(BoardCommentVO comment, int type) {
        this.type=type;
        this.comment=comment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // For a reply to comment 5 whose parent is 2, parentCommentNo becomes 2 and
                // targetCommentNo 5. For a top-level comment 5 with parent -1, both become 5.
                BoardDetailFragment fragment = (BoardDetailFragment) ((BaseActivity) view.getContext()).findFragment("TAG_FRAGMENT_BOARD_VIEW");
                int commentNo = comment.boardCommentNo;
                int parentNo = comment.parentCommentNo;
                // a top-level comment becomes the parent of the reply
                fragment.parentCommentNo = parentNo == -1 ? commentNo : parentNo;
                fragment.targetCommentNo = commentNo;
                fragment.binding.reCommentNicknameLayout.setVisibility(View.VISIBLE);
                // The bar reads the comment's random nickname, a space, then the
                // re_comment_nickname_ment string.
                fragment.binding.reCommentNicknameText.setText(comment.boardRandomNickname + " " + fragment.getString(R.string.re_comment_nickname_ment));
                break;
            }
            case 1: {
                BoardDetailFragment fragment = (BoardDetailFragment) ((BaseActivity) view.getContext()).findFragment("TAG_FRAGMENT_BOARD_VIEW");
                CommentActionTask task = new CommentActionTask(fragment, comment.boardCommentNo, 0);
                // The task runs on the io scheduler and its result is observed on the Android main
                // thread, so the callback may touch views.
                var request = new app.rx.operators.CallableObservable(task).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                BoardActionCallback callback = new BoardActionCallback(fragment, 7);
                var observer = new app.rx.observers.CallbackObserver(callback);
                request.subscribe(observer);
                // Storing the observer in listDisposable replaces whatever observer the field held
                // before.
                fragment.listDisposable = observer;
                break;
            }
            default: {
                BoardDetailFragment fragment = (BoardDetailFragment) ((BaseActivity) view.getContext()).findFragment("TAG_FRAGMENT_BOARD_VIEW");
                // This mirrors case 1 but passes action 1 to the task and code 8 to the callback,
                // instead of 0 and 7.
                CommentActionTask task = new CommentActionTask(fragment, comment.boardCommentNo, 1);
                var request = new app.rx.operators.CallableObservable(task).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                BoardActionCallback callback = new BoardActionCallback(fragment, 8);
                var observer = new app.rx.observers.CallbackObserver(callback);
                request.subscribe(observer);
                fragment.listDisposable = observer;
                break;
            }
        }
    }
}
