package app.adapter.holder;

import app.databinding.UserInfoBaseBinding;
import app.recycler.RecyclerHolder;

/** A candy history row: its view and binding. */
public final class CandyViewHolder extends RecyclerHolder {
    public final UserInfoBaseBinding binding;

    public CandyViewHolder(UserInfoBaseBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
