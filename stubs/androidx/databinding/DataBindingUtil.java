// Stands in for androidx.databinding.DataBindingUtil: `a` is the app's merged mapper.
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    public static ViewDataBinding bind(View root, int layoutId) {
        return a.getDataBinder(root, layoutId);
    }
}
