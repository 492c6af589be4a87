package listener;

/**
 * The click callback of the generated bindings (OnClickListener.Listener), which BindingClickListener calls with its source id.
 * Bindings implement it as onAction or as openWriteScreen.
 */
public interface ActionListener {
    default void onAction(int sourceId) {
    }

    default void openWriteScreen(int sourceId) {
        onAction(sourceId);
    }
}
