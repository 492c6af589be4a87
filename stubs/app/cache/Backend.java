package app.cache;

// Stands in for the transport library's backend (TransportBackend).
public interface Backend {
}
