package ui;

// Stands in for the app's banner ad listener (AdListener): it does nothing.
public final class AdListenerImpl {
}
