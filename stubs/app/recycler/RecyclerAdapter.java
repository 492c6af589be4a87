// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter, the base of the app's list adapters.
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter {
    public RecyclerView recyclerView;   // the view showing this adapter

    // setHasStableIds(true): rows are rebound in place, so the ids are not needed to keep them.
    public final void enableStableIds() {
    }

    public abstract int getItemCount();

    public long getItemId(int position) {
        return -1;
    }

    public abstract RecyclerHolder onCreateViewHolder(RecyclerView parent);

    public abstract void onBindViewHolder(RecyclerHolder holder, int position);

    public final void notifyDataSetChanged() {
        if (recyclerView != null) {
            recyclerView.showItems();
        }
    }
}
