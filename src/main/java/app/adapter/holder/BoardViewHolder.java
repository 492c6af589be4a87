package app.adapter.holder;

import app.databinding.BaseItemBinding;
import app.recycler.RecyclerHolder;

/** A post row: its view and binding. */
public final class BoardViewHolder extends RecyclerHolder {
    public final BaseItemBinding binding;

    public BoardViewHolder(BaseItemBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
