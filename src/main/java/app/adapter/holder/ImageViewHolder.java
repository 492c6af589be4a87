package app.adapter.holder;

import app.databinding.ViewImgGetBinding;
import app.recycler.RecyclerHolder;

/** An image cell of the picker: its view and binding. */
public final class ImageViewHolder extends RecyclerHolder {
    public final ViewImgGetBinding binding;

    public ImageViewHolder(ViewImgGetBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
