package h5;

// Stands in for the GMS Tasks continuation (Continuation).
public interface a_2 {
    Object q(o task);
}
