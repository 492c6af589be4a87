package listener;

/**
 * The pull-to-refresh callback of the generated bindings (OnRefreshListener.Listener), which BindingRefreshListener calls.
 * Bindings implement it as onRefresh or as refreshBoard.
 */
public interface RefreshListener {
    default void onRefresh() {
    }

    default void refreshBoard() {
        onRefresh();
    }
}
