/*
 * Orders any two Comparable values by their own compareTo, casting each argument without a check;
 * reversed hands back the shared ReverseOrderComparator instance instead of building a new
 * comparator.
 */
package app.comparator;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable a = (Comparable) obj;
        Comparable b = (Comparable) obj2;
        return a.compareTo(b);
    }

    @Override
    public final Comparator reversed() {
        return ReverseOrderComparator.INSTANCE;
    }
}
