/*
 * Pairs a RecyclerView row with its generated binding; the binding's root becomes itemView, so
 * holder and binding always describe the same row view.
 */
package app.adapter.holder;

import app.databinding.ViewListMyCandyBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A candy history row: its view and binding. */
public final class CandyViewHolder extends RecyclerView.ViewHolder {
    public final ViewListMyCandyBinding binding;

    public CandyViewHolder(ViewListMyCandyBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
