package h5;

// Stands in for the GMS Tasks success continuation (SuccessContinuation).
public interface h_2 {
    o e(Object result);
}
