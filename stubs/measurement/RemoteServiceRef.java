package measurement;

// Stands in for the Analytics remote service reference.
public final class RemoteServiceRef {
}
