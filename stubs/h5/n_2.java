package h5;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.function.Consumer;

// Stands in for the GMS Tasks listener queue: each entry is taken once and handed the completed task.
public final class n_2 {
    private final ArrayDeque<Consumer<Task>> queue = new ArrayDeque<>();

    public final void b(Consumer<Task> entry) {
        synchronized (queue) {
            queue.add(entry);
        }
    }

    public final void a(Task task) {
        while (true) {
            Consumer<Task> entry;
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
