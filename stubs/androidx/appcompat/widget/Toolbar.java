// Stands in for androidx.appcompat.widget.Toolbar, on the platform Toolbar, with its menu host
// helper, which lists the menu providers.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends android.widget.Toolbar {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A bare list; the library's helper also registers providers and rebuilds the menu.
     */
    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList<Object> mMenuProviders = new CopyOnWriteArrayList<>();
    }
}
