// Stands in for androidx.core.graphics.Insets, over the platform android.graphics.Insets.
package graphics;

import android.graphics.Insets;

public final class EdgeInsets {
    public final Insets insets;

    private EdgeInsets(Insets insets) {
        this.insets = insets;
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        return new EdgeInsets(Insets.of(left, top, right, bottom));
    }
}
