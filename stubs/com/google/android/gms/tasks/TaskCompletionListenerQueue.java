package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.function.Consumer;

// Stands in for the GMS Tasks listener queue: each entry is taken once and handed the completed task.
public final class TaskCompletionListenerQueue {
    private final ArrayDeque<Consumer<Task>> queue = new ArrayDeque<>();

    public final void add(Consumer<Task> entry) {
        synchronized (queue) {
            queue.add(entry);
        }
    }

    public final void flush(Task task) {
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
