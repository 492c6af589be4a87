package app.owner;

// Stands in for Play Core's logger that owns a broadcast registrar.
public class ReceiverOwner {
}
