package s1;

// Stands in for the transport library's client metrics builder (ClientMetrics.Builder).
public class h_2 {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }
}
