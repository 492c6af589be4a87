// Stands in for androidx.databinding.ObservableArrayList, under its real name; the list itself is h_2 (the name most callers use).
package androidx.databinding;

public class ObservableArrayList<T> extends h_2<T> {
}
