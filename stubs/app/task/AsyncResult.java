package app.task;

// Stands in for a GMS Tasks task as its completion listener reads it: whether it succeeded, and its value.
public interface AsyncResult {
    boolean isSuccessful();

    Object getResult();
}
