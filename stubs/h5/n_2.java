package h5;

import java.util.ArrayDeque;
import java.util.function.Consumer;

// Stands in for the GMS Tasks listener queue: each entry is taken once and handed the completed task.
public final class n_2 {
    private final ArrayDeque<Consumer<o>> queue = new ArrayDeque<>();

    public final void b(Consumer<o> entry) {
        synchronized (queue) {
            queue.add(entry);
        }
    }

    public final void a(o task) {
        while (true) {
            Consumer<o> entry;
            synchronized (queue) {
                entry = queue.poll();
            }
            if (entry == null) {
                return;
            }
            entry.accept(task);
        }
    }
}
