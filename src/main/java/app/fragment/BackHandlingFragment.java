/*
 * Contract for a fragment that takes the back press instead of its activity.
 */
package app.fragment;

// A fragment that handles the back press itself (BaseActivity.handleBackPress).
public interface BackHandlingFragment {
    void handleBack();
}
