package app.callback;

/**
 * The click callback of the generated bindings (OnClickListener.Listener), which BindingClickListener calls with its source id.
 * Bindings implement it as onAction or as onViewClick.
 */
public interface ActionListener {
    default void onAction(int sourceId) {
    }

    default void onViewClick(int sourceId) {
        onAction(sourceId);
    }
}
