package ui;

// Stands in for the app's Mobile Ads initialisation listener (OnInitializationCompleteListener): it does nothing.
public final class InitListener {
    public void onInitializationComplete(Object status) {
    }
}
