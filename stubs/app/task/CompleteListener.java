package app.task;

// Stands in for the GMS Tasks completion listener (OnCompleteListener).
public interface CompleteListener {
    void onTokenComplete(AsyncResult result);
}
