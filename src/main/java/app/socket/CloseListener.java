/*
 * Popup contract in which the back press closes: handleBack simply calls onClose.
 */
package app.socket;

import app.fragment.BackHandlingFragment;

/** A popup that closes itself on request; the back key asks it through BackHandlingFragment. */
public interface CloseListener extends BackHandlingFragment {
    void onClose();

    @Override
    default void handleBack() {
        onClose();
    }
}
