// Stands in for androidx.constraintlayout.widget.ConstraintLayout: a platform RelativeLayout (its layouts place
// children with RelativeLayout rules); its children's params are util.ExtendedMarginLayoutParams.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import util.ExtendedMarginLayoutParams;

/**
 * No constraint solving here; the library's layout extends ViewGroup and places children by
 * solving their constraints.
 */
public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ExtendedMarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams ? new ExtendedMarginLayoutParams((MarginLayoutParams) params) : new ExtendedMarginLayoutParams(params);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ExtendedMarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ExtendedMarginLayoutParams;
    }
}
