package tasks;

// Stands in for the GMS Tasks failure listener (OnFailureListener).
public interface FailureListener {
    void onFailure(Exception exception);
}
