package tasks;

import com.google.android.gms.tasks.Task;

// Stands in for the GMS Tasks continuation (Continuation) as the app-set code implements it.
public interface TaskContinuation {
    Object then(Task task);
}
