package n3;

// Stands in for the transport library's client health metrics store (ClientHealthMetricsStore).
public interface c_2 {
}
