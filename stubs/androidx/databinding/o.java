// Stands in for androidx.databinding.ViewDataBinding under the name the generated bindings extend; all of it is in ViewDataBinding.
package androidx.databinding;

import android.view.View;

public abstract class o extends ViewDataBinding {
    protected o(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
