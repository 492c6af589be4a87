package callback;

/**
 * The click callback of the generated bindings (OnClickListener.Listener), which BindingClickListener calls with its source id.
 * Bindings implement it as onClick or as handleClick.
 */
public interface ActionListener {
    default void onClick(int sourceId) {
    }

    default void handleClick(int sourceId) {
        onClick(sourceId);
    }
}
