package app.adapter.holder;

import app.databinding.BaseToggleBinding;
import app.recycler.RecyclerHolder;

/** An image cell of the picker: its view and binding. */
public final class ImageViewHolder extends RecyclerHolder {
    public final BaseToggleBinding binding;

    public ImageViewHolder(BaseToggleBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
