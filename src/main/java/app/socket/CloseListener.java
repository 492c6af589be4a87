package app.socket;

/** A popup that closes itself on request. */
public interface CloseListener {
    void onClose();
}
