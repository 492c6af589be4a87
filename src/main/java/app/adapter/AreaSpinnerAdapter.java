/*
 * Feeds a spinner with area rows built from a raw list of PanAreaVO objects. Each row shows the
 * area's locationName, and the area's locationNo serves as both the row's item id and the tag on
 * its text view. A row view is inflated only when the spinner passes no view to reuse. Its
 * AreaViewHolder is kept in the view's tag, so later calls skip findViewById.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.board.model.PanAreaVO;
import app.adapter.holder.AreaViewHolder;

import yyy.banmalmode.R;

public final class AreaSpinnerAdapter extends BaseAdapter {

    public final Context context;
    public final ArrayList items;

    public AreaSpinnerAdapter(FragmentActivity fragmentActivity, ArrayList items) {
        super();
        this.context = fragmentActivity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the area number, not the position, so items must hold only PanAreaVO objects.
        // Any other element type throws ClassCastException here and in getView.
        return ((PanAreaVO) items.get(position)).locationNo;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        AreaViewHolder holder;
        // A null view means the spinner has no recycled row. In that case the row is inflated once
        // and its holder is attached through setTag, so the else branch can recover it.
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.view_spinner_text, null);
            holder = new AreaViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.areaNameTextView);
            view.setTag(holder);
        } else {
            holder = (AreaViewHolder) view.getTag();
        }

        holder.nameText.setText(((PanAreaVO) items.get(position)).locationName);
        // The boxed locationNo is stored on the TextView itself, so code holding only that view
        // can read back which area the row stands for.
        holder.nameText.setTag(Integer.valueOf(((PanAreaVO) items.get(position)).locationNo));
        return view;
    }
}
