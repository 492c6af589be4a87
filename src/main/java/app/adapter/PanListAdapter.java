/*
 * Binds Pan rows into a RecyclerView with data-bound view_list_pan rows, using panNo as the stable
 * id. The public items list is read directly, so callers replacing it must notify the adapter
 * themselves.
 */
package app.adapter;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewListPanBinding;

import java.util.ArrayList;

import app.board.model.Pan;
import app.adapter.holder.PanViewHolder;

import yyy.banmalmode.R;

public final class PanListAdapter extends RecyclerView.Adapter {

    public ArrayList<Pan> items = new ArrayList<>();

    public PanListAdapter() {
        enableStableIds();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from Pan.panNo, so each pan needs a unique id.
        return items.get(position).panNo;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PanViewHolder panViewHolder = (PanViewHolder) holder;
        Pan pan = items.get(position);
        // The Pan object is passed whole to the row binding, which fills the row's views from it.
        panViewHolder.binding.setVariable(pan);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        ViewListPanBinding binding = (ViewListPanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_list_pan, recyclerView, null);
        return new PanViewHolder(binding);
    }
}
