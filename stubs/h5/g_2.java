package h5;

// Stands in for the GMS Tasks wrapper of a task's failure (RuntimeExecutionException).
public class g_2 extends RuntimeException {
    public g_2(Exception cause) {
        super(cause);
    }
}
