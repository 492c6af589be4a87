package app.adapter.holder;

import app.databinding.UserCardBaseBinding;
import app.recycler.RecyclerHolder;

/** A pan row: its view and binding. */
public final class PanViewHolder extends RecyclerHolder {
    public final UserCardBaseBinding binding;

    public PanViewHolder(UserCardBaseBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
