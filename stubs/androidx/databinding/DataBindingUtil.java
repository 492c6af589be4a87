// Stands in for androidx.databinding.DataBindingUtil: `a` is the app's merged mapper, a(view, layoutId) = bind(view, layoutId).
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    public static ViewDataBinding a(View root, int layoutId) {
        return a.b(root, layoutId);
    }

    public static ViewDataBinding bind(View root, int layoutId) {
        return a(root, layoutId);
    }
}
