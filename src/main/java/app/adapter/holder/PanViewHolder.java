/*
 * Pairs a RecyclerView row with its generated binding; the binding's root becomes itemView, so
 * both describe the same row.
 */
package app.adapter.holder;

import app.databinding.ViewListPanBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A pan row: its view and binding. */
public final class PanViewHolder extends RecyclerView.ViewHolder {
    public final ViewListPanBinding binding;

    public PanViewHolder(ViewListPanBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
