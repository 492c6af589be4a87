// Stands in for androidx.databinding.DataBindingUtil: sMapper is the app's merged mapper.
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    public static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    public static ViewDataBinding bind(View root, int layoutId) {
        return sMapper.getDataBinder(root, layoutId);
    }
}
