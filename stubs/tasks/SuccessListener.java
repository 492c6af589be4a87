package tasks;

// Stands in for the GMS Tasks success listener (OnSuccessListener).
public interface SuccessListener {
    void onSuccess(Object result);
}
