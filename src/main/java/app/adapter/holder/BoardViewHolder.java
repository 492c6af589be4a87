/*
 * Pairs a RecyclerView row with its generated binding; the binding's root becomes itemView, so
 * holder and binding always describe the same row view.
 */
package app.adapter.holder;

import app.databinding.ViewListBoardBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A post row: its view and binding. */
public final class BoardViewHolder extends RecyclerView.ViewHolder {
    public final ViewListBoardBinding binding;

    public BoardViewHolder(ViewListBoardBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
