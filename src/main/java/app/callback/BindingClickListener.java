/*
 * Forwards a view click to a target object with a fixed source id.
 */
package app.callback;

import android.view.View;

/**
 * The generated click callback of the bindings (OnClickListener): a click calls the binding's click method with this callback's source id.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final Object target;
    public final int sourceId;
    public final int kind;

    public BindingClickListener(Object target, int sourceId, int kind) {
        this.target = target;
        this.sourceId = sourceId;
        this.kind = kind;
    }

    /**
     * The target is cast on each click, so a target that is not an ActionListener throws
     * ClassCastException at click time, not at construction.
     */
    @Override
    public final void onClick(View view) {
        ((ActionListener) target).onClick(sourceId);
    }
}
