package c6;

import android.widget.TextView;

import adapters.TextBindingAdapters;
import textwatch.TextChangeCallback;

/**
 * The text binding adapters under the name R8 gave them here (F = setText, G = the onTextChanged watcher),
 * merged with a state check (o = checkState with the message first).
 */
public final class b_2 {
    public static void F(TextView view, CharSequence text) {
        TextBindingAdapters.setText(view, text);
    }

    public static void G(TextView view, TextChangeCallback onTextChanged) {
        TextBindingAdapters.setTextWatcher(view, onTextChanged);
    }

    public static void o(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
