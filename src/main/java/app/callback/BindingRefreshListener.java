/*
 * Forwards a pull-to-refresh to a target object. Unlike the click version it passes no id, and
 * only the target is used.
 */
package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The generated pull-to-refresh callback of the bindings (OnRefreshListener): a refresh calls the binding's
 * refresh method.
 */
public final class BindingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int sourceId;
    public final int kind;

    public BindingRefreshListener(Object target, int sourceId, int kind) {
        this.target = target;
        this.sourceId = sourceId;
        this.kind = kind;
    }

    /**
     * The target is cast on every refresh, so a target that is not a RefreshListener fails with
     * ClassCastException at that point.
     */
    @Override
    public final void onRefresh() {
        ((RefreshListener) target).onRefresh();
    }
}
