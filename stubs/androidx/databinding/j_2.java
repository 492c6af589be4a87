// Stands in for androidx.databinding's ObservableReference listener hooks (add/remove), which TypedReader implements.
package androidx.databinding;

/**
 * Two one-argument listener hooks.
 */
public interface j_2 {
    void k(Object listener);

    void n(Object listener);
}
