package app.adapter.holder;

import app.databinding.CommentListBinding;
import app.recycler.RecyclerHolder;

/** A comment row: its view and binding. */
public final class CommentViewHolder extends RecyclerHolder {
    public final CommentListBinding binding;

    public CommentViewHolder(CommentListBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
