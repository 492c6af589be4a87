/*
 * Shows Candy items in a RecyclerView: onCreateViewHolder inflates a view_list_my_candy binding
 * into a CandyViewHolder, and onBindViewHolder gives that binding the Candy at each position.
 * Callers replace or edit the public items list directly, so they must notify the adapter of
 * changes themselves.
 */
package app.adapter;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewListMyCandyBinding;
import app.board.model.Candy;
import app.adapter.holder.CandyViewHolder;

import java.util.ArrayList;

import yyy.banmalmode.R;

public final class CandyListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 until a caller fills or replaces this list.
     */
    public ArrayList<Candy> items = new ArrayList<>();

    public CandyListAdapter() {
        // Stable ids let RecyclerView match rows across data changes by getItemId rather than by
        // position.
        enableStableIds();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from Candy.userCandyNo, so each candy needs a unique id.
        return items.get(position).userCandyNo;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CandyViewHolder candyViewHolder = (CandyViewHolder) holder;
        // This get throws if items shrank without the adapter being notified.
        Candy candy = items.get(position);
        // Rebinding replaces only the bound item; views stay.
        candyViewHolder.binding.setVariable(candy);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        ViewListMyCandyBinding binding = (ViewListMyCandyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_list_my_candy, recyclerView, null);
        // Each holder wraps one inflated binding for its lifetime.
        return new CandyViewHolder(binding);
    }
}
