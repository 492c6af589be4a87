/*
 * Pairs a RecyclerView row with its generated binding; the binding's root becomes itemView, so
 * holder and binding always describe the same row view.
 */
package app.adapter.holder;

import app.databinding.ViewListBoardCommentBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A comment row: its view and binding. */
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final ViewListBoardCommentBinding binding;

    public CommentViewHolder(ViewListBoardCommentBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
