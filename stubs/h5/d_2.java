package h5;

// Stands in for the GMS Tasks completion listener as the merged callback class implements it (OnCompleteListener).
public interface d_2 {
    void d(o task);
}
