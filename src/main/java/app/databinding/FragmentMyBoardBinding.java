package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.board.MyBoardFragment;

/**
 * Base binding for the board list screen: recycler view, empty-state layout, swipe refresh and
 * container, plus the MyBoardFragment view model.
 */
public abstract class FragmentMyBoardBinding extends ViewDataBinding {
    public final RelativeLayout mContainer;
    public final LinearLayout mEmptyLayout;
    public final RecyclerView mRecyclerView;
    public final SwipeRefreshLayout mRefreshLayout;
    public MyBoardFragment mViewModel;

    /**
     * Parameter order differs from field order: recycler, empty layout, refresh layout, then
     * container.
     */
    public FragmentMyBoardBinding(Object obj, View view, RecyclerView recyclerView, LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout, RelativeLayout relativeLayout) {
        super(0, view, obj);
        this.mRecyclerView = recyclerView;
        this.mEmptyLayout = linearLayout;
        this.mRefreshLayout = swipeRefreshLayout;
        this.mContainer = relativeLayout;
    }
}
