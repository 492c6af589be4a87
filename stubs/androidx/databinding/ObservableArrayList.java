// Stands in for androidx.databinding.ObservableArrayList:
// an ArrayList that tells the bindings observing it about every change.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners get only the list, not the library's kind, position and count of each change, and
 * addOnListChangedCallback is absent.
 */
public class ObservableArrayList<T> extends ArrayList<T> {
    interface Listener {
        void onListChanged(ObservableArrayList<?> list);
    }

    private final transient List<Listener> listeners = new CopyOnWriteArrayList<>();

    void addListener(Listener listener) {
        listeners.add(listener);
    }

    void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void changed() {
        for (Listener listener : listeners) {
            listener.onListChanged(this);
        }
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        changed();
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        changed();
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        boolean added = super.addAll(items);
        if (added) {
            changed();
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> items) {
        boolean added = super.addAll(index, items);
        if (added) {
            changed();
        }
        return added;
    }

    @Override
    public void clear() {
        boolean had = !isEmpty();
        super.clear();
        if (had) {
            changed();
        }
    }

    @Override
    public T remove(int index) {
        T item = super.remove(index);
        changed();
        return item;
    }

    @Override
    public boolean remove(Object item) {
        boolean removed = super.remove(item);
        if (removed) {
            changed();
        }
        return removed;
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        changed();
        return old;
    }

    @Override
    protected void removeRange(int from, int to) {
        super.removeRange(from, to);
        changed();
    }
}
