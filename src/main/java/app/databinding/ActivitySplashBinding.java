/*
 * Abstract base for the splash screen binding. It keeps only the included loading layout's
 * binding, for the subclass to drive.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that include the loading view, holding the included child binding.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    public static final int sLayoutId = 0;
    /**
     * Final and set once. The subclass forwards invalidation, pending checks and execution to it.
     */
    public final ViewLoadingBinding mLoadingBinding;

    public ActivitySplashBinding(Object _bindingComponent, View view, ViewLoadingBinding includedLoading) {
        super(1, view, _bindingComponent);
        this.mLoadingBinding = includedLoading;
    }
}
