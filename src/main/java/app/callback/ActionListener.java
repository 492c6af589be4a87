/*
 * Single-method callback; the int it gets is the source id fixed when the click listener was
 * built.
 */
package app.callback;

/**
 * The click callback of the generated bindings (OnClickListener.Listener), which BindingClickListener calls with its source id.
 */
public interface ActionListener {
    void onClick(int sourceId);
}
