/*
 * Handles spinner selections in one of two ways, chosen by the constructor used. The Spinner
 * constructor sets kind 0: the chosen folder's value is used to reload the images of the
 * SelectImageFragment whose tag matches the spinner's tag. The BanmalPanFragment constructor sets
 * kind 1: the chosen area is written into that fragment, its button label is updated and its pan
 * list is reloaded.
 */
package app.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.util.ToastUtil;

import app.board.BanmalPanFragment;
import app.board.SelectImageFragment;
import app.board.model.KeyValueVO;
import app.board.model.PanAreaVO;
import app.ui.BaseActivity;

import java.util.ArrayList;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final Object target;
    public final ArrayList items;

    public SpinnerSelectListener(BanmalPanFragment target, ArrayList items) {
        kind = 1;
        this.target = target;
        this.items = items;
    }

    public SpinnerSelectListener(ArrayList items, Spinner target) {
        kind = 0;
        this.items = items;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                String type = ((KeyValueVO) items.get(position)).value;
                if (view.getContext() != null) {
                    // The spinner's tag string serves as the lookup key for the fragment. The
                    // view's context must therefore be a BaseActivity holding a
                    // SelectImageFragment under that tag.
                    SelectImageFragment selectImageFragment = (SelectImageFragment) ((BaseActivity) view.getContext()).findFragment(((Spinner) target).getTag().toString());
                    ImageSelectAdapter adapter = selectImageFragment.adapter;
                    // The adapter's list is replaced whole rather than edited, so
                    // notifyDataSetChanged is needed to redraw every row.
                    adapter.items = ToastUtil.loadFolderImages(selectImageFragment.getFragmentActivity(), type);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                BanmalPanFragment fragment = ((BanmalPanFragment) target);
                // locationNo is stored before loadPanList so the fragment keeps the selected area.
                fragment.locationNo = ((PanAreaVO) items.get(position)).locationNo;
                fragment.binding.areaButton.setText(((PanAreaVO) items.get(position)).locationName);
                fragment.loadPanList(fragment.locationNo);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
