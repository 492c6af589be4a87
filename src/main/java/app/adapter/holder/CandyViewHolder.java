package app.adapter.holder;

import app.databinding.ViewListMyCandyBinding;
import app.recycler.RecyclerHolder;

/** A candy history row: its view and binding. */
public final class CandyViewHolder extends RecyclerHolder {
    public final ViewListMyCandyBinding binding;

    public CandyViewHolder(ViewListMyCandyBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
