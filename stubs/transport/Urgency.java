package transport;

// Stands in for the transport library's event priority (also called app.model.Priority).
public enum Urgency {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
