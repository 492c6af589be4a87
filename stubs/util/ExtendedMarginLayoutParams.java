// Stands in for androidx.constraintlayout.widget.ConstraintLayout.LayoutParams (margin layout params),
// here RelativeLayout's, which the ConstraintLayout stand-in gives its children.
package util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Unlike ConstraintLayout.LayoutParams, which extends MarginLayoutParams with constraint fields,
 * this keeps RelativeLayout's rules.
 */
public class ExtendedMarginLayoutParams extends RelativeLayout.LayoutParams {
    public ExtendedMarginLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedMarginLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ExtendedMarginLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
