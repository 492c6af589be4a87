// Stands in for androidx.databinding.ViewDataBinding, the base of the generated bindings:
// maps a layout's tagged views into slots, observes lists, and reruns the bindings on the main looper.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps at most one rebind pending: requestRebind passes up to the outermost containing binding
 * and posts the rebind runnable, which waits for the root to be attached and then runs
 * executePendingBindings on the top binding; updateRegistration feeds list changes into the same
 * path.
 */
public abstract class ViewDataBinding {
    public final View mRoot;
    public ViewDataBinding mContainingBinding;
    private final Object[] observed;
    private final ObservableArrayList.Listener[] observers;
    private boolean pendingRebind;
    private boolean executing;

    private final View.OnAttachStateChangeListener onAttach = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            rebind.run();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            // As the real runtime does, a root not yet in a window is bound when it is attached.
            if (!mRoot.isAttachedToWindow()) {
                mRoot.removeOnAttachStateChangeListener(onAttach);
                mRoot.addOnAttachStateChangeListener(onAttach);
                return;
            }
            ViewDataBinding top = ViewDataBinding.this;
            while (top.mContainingBinding != null) {
                top = top.mContainingBinding;
            }
            top.executePendingBindings();
        }
    };

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.mRoot = root;
        this.observed = new Object[localFieldCount];
        this.observers = new ObservableArrayList.Listener[localFieldCount];
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** setVariable for the binding's one variable; false when the binding has none */
    public boolean setVariable(Object variable) {
        // Every variable is refused here unless a subclass overrides this.
        return false;
    }

    public boolean setViewModel(Object variable) {
        return setVariable(variable);
    }

    public boolean setActivity(Object variable) {
        return setVariable(variable);
    }

    public boolean setItem(Object variable) {
        return setVariable(variable);
    }

    public View getRoot() {
        return mRoot;
    }

    /** The fragments here are platform fragments without a Lifecycle, so bindings rebind as soon as asked. */
    public void setLifecycleOwner(Object owner) {
    }

    /** notifyPropertyChanged: nothing registers property callbacks on a binding in this app. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** requestRebind: an included binding asks its container; the rest post one rebind to the main looper. */
    public void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // The rebind is posted to the main looper at once, where the library waits for the next
        // Choreographer frame.
        new Handler(Looper.getMainLooper()).post(rebind);
    }

    /** executePendingBindings: runs this binding's pending bindings now. */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** updateRegistration: observe the list in a local field; a change goes to onFieldChange(...) and then requestRebind(). */
    public boolean updateRegistration(int localFieldId, Object observable) {
        Object old = observed[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old instanceof ObservableArrayList) {
            ((ObservableArrayList<?>) old).removeListener(observers[localFieldId]);
        }
        observed[localFieldId] = observable;
        observers[localFieldId] = null;
        // Only an ObservableArrayList is observed; any other value is stored without a listener,
        // unlike the library, which also observes Observable fields and LiveData.
        if (observable instanceof ObservableArrayList) {
            ObservableArrayList.Listener listener = list -> {
                if (onFieldChange(localFieldId, list, 0)) {
                    requestRebind();
                }
            };
            observers[localFieldId] = listener;
            ((ObservableArrayList<?>) observable).addListener(listener);
        }
        return true;
    }

    /** inflateInternal(inflater, layoutId, parent, false, component) */
    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, Object bindingComponent) {
        return DataBindingUtil.bind(inflater.inflate(layoutId, parent, false), layoutId);
    }

    /**
     * mapBindings: slot 0 is the root (tagged "layout/<name>_0"); a view tagged "binding_N" fills slot N; an
     * untagged view whose id is in viewsWithIds fills that slot; a view tagged "layout/<name>_0" whose name is
     * in includes is bound through the mapper as a child binding into the include's slot, and its subtree is
     * left to that binding.
     */
    public static Object[] mapBindings(View root, int count, androidx.activity.result.d_2 includes, SparseIntArray viewsWithIds) {
        Object[] slots = new Object[count];
        slots[0] = root;
        mapChildren(root, slots, includes, viewsWithIds);
        return slots;
    }

    private static void mapChildren(View view, Object[] slots, androidx.activity.result.d_2 includes, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int k = 0; k < group.getChildCount(); k++) {
            View child = group.getChildAt(k);
            Object tag = child.getTag();
            int include = includes == null ? -1 : findInclude(includes, tag, slots);
            if (include >= 0) {
                slots[includes.indexes[include]] = DataBindingUtil.bind(child, includes.layoutIds[include]);
                continue;
            }
            int slot = -1;
            if (tag instanceof String && ((String) tag).startsWith("binding_")) {
                slot = Integer.parseInt(((String) tag).substring("binding_".length()));
            } else if (viewsWithIds != null && child.getId() != View.NO_ID) {
                slot = viewsWithIds.get(child.getId(), -1);
            }
            if (slot >= 0 && slots[slot] == null) {
                slots[slot] = child;
            }
            mapChildren(child, slots, includes, viewsWithIds);
        }
    }

    private static int findInclude(androidx.activity.result.d_2 includes, Object tag, Object[] slots) {
        for (int n = 0; n < includes.layouts.length; n++) {
            if (("layout/" + includes.layouts[n] + "_0").equals(tag) && slots[includes.indexes[n]] == null) {
                return n;
            }
        }
        return -1;
    }
}
