// Stands in for androidx.core.view.WindowInsetsCompat.Builder.
package viewcompat;

import android.view.WindowInsets;

public class InsetsBuilder extends InsetsBuilderBase {
    public InsetsBuilder() {
        // Always the platform builder, unlike androidx, which picks one by API level.
        super(new WindowInsets.Builder());
    }

    public InsetsBuilder(WindowInsetsWrapper insets) {
        super(new WindowInsets.Builder(insets.toWindowInsets()));
    }
}
