// Stands in for androidx.core.view.ViewCompat (its static view-property-animator map).
package viewcompat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<Object, Object> animators = new WeakHashMap<>();
}
