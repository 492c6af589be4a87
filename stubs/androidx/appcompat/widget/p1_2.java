// Stands in for a library listener interface: add/remove of an observed value.
package androidx.appcompat.widget;

public interface p1_2 {
    void k(Object value);

    void n(Object value);
}
