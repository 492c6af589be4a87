// Stands in for androidx.appcompat.widget.Toolbar, on the platform Toolbar; e0 is its menu host
// (MenuHostHelper), whose x lists the menu providers.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends android.widget.Toolbar {
    public final MenuHost e0 = new MenuHost();

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList<Object> x = new CopyOnWriteArrayList<>();
    }
}
