package tasks;

// Stands in for the GMS Tasks continuation (Continuation) as the app-set code implements it.
public interface TaskContinuation {
    Object then(TaskImpl task);
}
