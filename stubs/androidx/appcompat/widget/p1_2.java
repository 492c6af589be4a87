// Stands in for an R8-named library listener interface (p1_2): add/remove of an observed value.
package androidx.appcompat.widget;

public interface p1_2 {
    void k(Object value);

    void n(Object value);
}
