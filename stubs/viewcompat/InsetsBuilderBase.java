// Stands in for androidx.core.view.WindowInsetsCompat.BuilderImpl, over the platform WindowInsets.Builder.
package viewcompat;

import android.view.WindowInsets;

import graphics.EdgeInsets;

public class InsetsBuilderBase {
    final WindowInsets.Builder builder;

    InsetsBuilderBase(WindowInsets.Builder builder) {
        this.builder = builder;
    }

    public void setSystemInsets(EdgeInsets insets) {
        builder.setSystemWindowInsets(insets.insets);
    }

    public WindowInsetsWrapper build() {
        return new WindowInsetsWrapper(builder.build());
    }
}
