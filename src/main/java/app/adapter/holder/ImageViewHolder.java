/*
 * Pairs a RecyclerView cell with its generated binding; the binding's root becomes itemView, so
 * holder and binding always describe the same cell.
 */
package app.adapter.holder;

import app.databinding.ViewImgGetBinding;
import androidx.recyclerview.widget.RecyclerView;

/** An image cell of the picker: its view and binding. */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ViewImgGetBinding binding;

    public ImageViewHolder(ViewImgGetBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
