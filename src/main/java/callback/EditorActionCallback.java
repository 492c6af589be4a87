package callback;

/**
 * The generated OnEditorActionListener under the name ActivityLoginBindingImpl uses; all of it is in EditorActionHandler.
 */
public class EditorActionCallback extends EditorActionHandler {
    public EditorActionCallback(ClickHandler listener, int sourceId) {
        super(listener, sourceId);
    }
}
