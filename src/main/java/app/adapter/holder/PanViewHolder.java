package app.adapter.holder;

import app.databinding.ViewListPanBinding;
import app.recycler.RecyclerHolder;

/** A pan row: its view and binding. */
public final class PanViewHolder extends RecyclerHolder {
    public final ViewListPanBinding binding;

    public PanViewHolder(ViewListPanBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
