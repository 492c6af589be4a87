/*
 * Editor-action listener that passes the field and action id to the wrapped listener and returns
 * its answer, which tells the TextView whether the action was handled. The key event and sourceId
 * are not passed on.
 */
package callback;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The generated OnEditorActionListener of a binding: hands the field's editor action to the binding.
 */
public class EditorActionHandler implements TextView.OnEditorActionListener {
    public final EditorActionListener listener;
    public final int sourceId;

    public EditorActionHandler(EditorActionListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return listener.onEditorAction(view, actionId);
    }
}
