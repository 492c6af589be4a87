/*
 * Declares one no-argument callback that runs when the user pulls to refresh.
 */
package app.callback;

/**
 * The pull-to-refresh callback of the generated bindings (OnRefreshListener.Listener), which BindingRefreshListener calls.
 */
public interface RefreshListener {
    void onRefresh();
}
