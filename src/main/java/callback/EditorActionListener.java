/*
 * Callback taking a field and its editor action id, answering whether the action was handled.
 */
package callback;

import android.widget.TextView;

/**
 * The editor-action callback of the generated bindings (OnEditorActionListener.Listener), called by
 * EditorActionHandler.
 */
public interface EditorActionListener {
    boolean onEditorAction(TextView view, int actionId);
}
