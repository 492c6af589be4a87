package app.adapter.holder;

import app.databinding.ViewListBoardCommentBinding;
import app.recycler.RecyclerHolder;

/** A comment row: its view and binding. */
public final class CommentViewHolder extends RecyclerHolder {
    public final ViewListBoardCommentBinding binding;

    public CommentViewHolder(ViewListBoardCommentBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
