package app.core;

// Stands in for the marker argument of the GMS Tasks await listener; it carries nothing.
public final class SyncMarker {
}
