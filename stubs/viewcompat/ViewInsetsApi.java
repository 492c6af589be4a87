// Stands in for androidx.core.view.ViewCompat's API-21 insets helper: the view applies the insets itself.
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

public final class ViewInsetsApi {
    public static WindowInsets applyInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
