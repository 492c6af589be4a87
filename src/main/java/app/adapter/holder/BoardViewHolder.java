package app.adapter.holder;

import app.databinding.ViewListBoardBinding;
import app.recycler.RecyclerHolder;

/** A post row: its view and binding. */
public final class BoardViewHolder extends RecyclerHolder {
    public final ViewListBoardBinding binding;

    public BoardViewHolder(ViewListBoardBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
