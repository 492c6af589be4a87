// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder, the base of the app's row holders.
package app.recycler;

import android.view.View;

public class RecyclerHolder {
    public final View itemView;
    public int position = -1;

    public RecyclerHolder(View itemView) {
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return position;
    }
}
