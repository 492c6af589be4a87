package n3;

// Stands in for the transport library's event store (EventStore).
public interface d_2 {
}
