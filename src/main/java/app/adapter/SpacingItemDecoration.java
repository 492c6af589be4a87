/*
 * Adds even spacing around RecyclerView items. Every item gets left, right and bottom gaps, and
 * only the first gets a top gap, so neighbouring items are separated by a single gap.
 */
package app.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent) {
        rect.left = spacing;
        rect.right = spacing;
        rect.bottom = spacing;
        // A view with no holder is given position -1, so it never receives the top gap.
        final RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(view);
        // only the first item gets top spacing
        rect.top = (holder != null ? holder.getAdapterPosition() : -1) == 0 ? spacing : 0;
    }
}
