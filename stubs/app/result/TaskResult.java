package app.result;

// Stands in for the task type a TaskHolder hands out (a GMS task).
public interface TaskResult {
}
