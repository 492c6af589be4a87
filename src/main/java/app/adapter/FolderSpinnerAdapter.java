/*
 * Feeds a spinner with folder rows from a raw list of KeyValueVO pairs, showing each pair's key in
 * a view_spinner_image_folder row. Rows are reused through a FolderViewHolder kept in the view's
 * tag, in the same way as the area spinner.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import app.board.model.KeyValueVO;
import app.adapter.holder.FolderViewHolder;

import java.util.ArrayList;

import yyy.banmalmode.R;

public final class FolderSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    public final Context context;
    public final ArrayList items;

    public FolderSpinnerAdapter(Context context, ArrayList items) {
        super();
        this.context = context;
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
        // Rows are identified only by position, so an id is not tied to a folder once the list
        // changes.
        return position;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        FolderViewHolder holder;
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_spinner_image_folder, null);
            holder = new FolderViewHolder();
            View text = view.findViewById(R.id.folderNameTextView);
            holder.nameText = (TextView) text;
            view.setTag(holder);
        } else {
            holder = (FolderViewHolder) view.getTag();
        }
        // Only the key is shown. SpinnerSelectListener later reads the value of the selected pair
        // as the folder type to load.
        holder.nameText.setText(((KeyValueVO) (items.get(pos))).key);
        return view;
    }
}
