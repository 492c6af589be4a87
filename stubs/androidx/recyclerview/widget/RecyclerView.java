// Stands in for androidx.recyclerview.widget.RecyclerView: a platform ScrollView over one child that holds
// a row per adapter item, in android:numColumns columns (default 1), spaced by the item decorations.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Binds every adapter item into a row up front in showItems, so rows are reused on rebind but
 * never recycled while scrolling, unlike the library, which creates only views near the viewport.
 * The inner Rows group measures each cell at width/spanCount plus the summed decoration offsets
 * and margins, and stacks rows by their tallest cell. onLayout applies a pending scrollToPosition
 * once its row exists and reports onScrolled(0, 0) when the visible range changes.
 */
public class RecyclerView extends ScrollView {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private final Rows rows;
    private final int spanCount;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private Adapter adapter;
    private int pendingPosition = -1;
    private int scrollState;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.numColumns});
        // The column count comes from android:numColumns, since this stub has no LayoutManager;
        // the library takes spans from a GridLayoutManager.
        spanCount = Math.max(1, a.getInt(0, 1));
        a.recycle();
        rows = new Rows(context);
        addView(rows, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static ViewHolder getChildViewHolderInt(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).holder : null;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        rows.removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
            showItems();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rows.requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    // Done at the next layout that has the row.
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    // Binds a row per item, reusing the rows already made.
    public void showItems() {
        int count = adapter.getItemCount();
        while (rows.getChildCount() > count) {
            rows.removeViewAt(rows.getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            ViewHolder holder;
            if (i < rows.getChildCount()) {
                holder = getChildViewHolderInt(rows.getChildAt(i));
            } else {
                // onCreateViewHolder takes no view type here, so one adapter has a single kind of
                // row, unlike the library's onCreateViewHolder(parent, viewType).
                holder = adapter.onCreateViewHolder(this);
                rows.addView(holder.itemView);
                ((LayoutParams) holder.itemView.getLayoutParams()).holder = holder;
            }
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        long shown = shownRows();
        super.onLayout(changed, l, t, r, b);
        if (pendingPosition >= 0 && pendingPosition < rows.getChildCount()) {
            View row = rows.getChildAt(pendingPosition);
            pendingPosition = -1;
            scrollTo(0, row.getTop() - ((LayoutParams) row.getLayoutParams()).decor.top);
        }
        // As RecyclerView does, a layout that changes which rows are in view reports a scroll of (0, 0).
        if (shownRows() != shown) {
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrolled(this, 0, 0);
            }
        }
    }

    // The first and the last row in view, as one number.
    private long shownRows() {
        int first = -1;
        int last = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.getBottom() > getScrollY() && row.getTop() < getScrollY() + getHeight()) {
                first = first < 0 ? i : first;
                last = i;
            }
        }
        return (long) first << 32 | last & 0xffffffffL;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        // Only IDLE and DRAGGING are reported: a fling after ACTION_UP stays IDLE here, where the
        // library reports SCROLL_STATE_SETTLING until it stops.
        if (action == MotionEvent.ACTION_MOVE) {
            setScrollState(SCROLL_STATE_DRAGGING);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setScrollState(SCROLL_STATE_IDLE);
        }
        return handled;
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrollStateChanged(this, state);
            }
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public ViewHolder holder;
        final Rect decor = new Rect();

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }

    // The scrolled child: rows of spanCount cells, each cell as wide as its column.
    private final class Rows extends ViewGroup {
        Rows(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int column = width / spanCount;
            int height = 0;
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                params.decor.setEmpty();
                Rect offsets = new Rect();
                for (ItemDecoration decoration : decorations) {
                    decoration.getItemOffsets(offsets, child, RecyclerView.this);
                    params.decor.left += offsets.left;
                    params.decor.top += offsets.top;
                    params.decor.right += offsets.right;
                    params.decor.bottom += offsets.bottom;
                }
                int horizontal = params.decor.left + params.decor.right + params.leftMargin + params.rightMargin;
                int vertical = params.decor.top + params.decor.bottom + params.topMargin + params.bottomMargin;
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(column, MeasureSpec.EXACTLY), horizontal, params.width),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), vertical, params.height));
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + vertical);
                if (i % spanCount == spanCount - 1 || i == getChildCount() - 1) {
                    height += rowHeight;
                    rowHeight = 0;
                }
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int column = (r - l) / spanCount;
            int top = 0;
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = (i % spanCount) * column + params.decor.left + params.leftMargin;
                int childTop = top + params.decor.top + params.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + params.decor.top + params.decor.bottom + params.topMargin + params.bottomMargin);
                if (i % spanCount == spanCount - 1) {
                    top += rowHeight;
                    rowHeight = 0;
                }
            }
        }

        @Override
        protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
            return params instanceof RecyclerView.LayoutParams;
        }

        @Override
        protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
            return params instanceof MarginLayoutParams ? new RecyclerView.LayoutParams((MarginLayoutParams) params) : new RecyclerView.LayoutParams(params);
        }

        @Override
        protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    // The base of the app's list adapters.
    public abstract static class Adapter {
        public RecyclerView recyclerView;   // the view showing this adapter

        // setHasStableIds(true): rows are rebound in place, so the ids are not needed to keep them.
        public final void enableStableIds() {
        }

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.showItems();
            }
        }
    }

    // The base of the app's row holders.
    public static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    // Offsets only.
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }
    }
}
