// Stands in for AppCompatResources.getDrawable.
package res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableResolver {

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    public static Drawable resolve(Context context, int resId) {
        return getDrawable(context, resId);
    }
}
