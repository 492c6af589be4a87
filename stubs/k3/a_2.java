package k3;

// Stands in for the transport library's client metrics (ClientMetrics).
public class a_2 {
}
