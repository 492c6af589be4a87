package tasks;

// Stands in for the GMS Tasks cancel listener (OnCanceledListener).
public interface CancelListener {
    void onCanceled();
}
