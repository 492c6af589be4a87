/*
 * Holds the board list screen's views in final fields, assigned once by the subclass constructor,
 * and the MyBoardFragment view model, which the subclass sets in setVariable and reads when a
 * refresh fires.
 */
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
    public final RelativeLayout tabParentLayout;
    public final LinearLayout tabLayout;
    public final RecyclerView boardRecyclerView;
    /**
     * The fragment reaches this field through its binding to stop the refresh spinner.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public MyBoardFragment mViewModel;

    /**
     * Parameter order differs from field order: recycler, empty layout, refresh layout, then
     * container.
     */
    public FragmentMyBoardBinding(Object bindingComponent, View view, RecyclerView boardRecyclerView, LinearLayout tabLayout, SwipeRefreshLayout swipeRefreshLayout, RelativeLayout tabParentLayout) {
        // The leading 0 lines up with the subclass's onFieldChange, which always returns false.
        super(0, view, bindingComponent);
        this.boardRecyclerView = boardRecyclerView;
        this.tabLayout = tabLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabParentLayout = tabParentLayout;
    }
}
