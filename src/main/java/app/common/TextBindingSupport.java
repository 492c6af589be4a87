/*
 * Static pass-throughs that let bindings set text and attach a text-change watcher through one
 * class. It also holds a precondition check that throws when a state is false.
 */
package app.common;

import android.widget.TextView;

import adapters.TextBindingAdapters;
import textwatch.TextChangeCallback;

/**
 * The text binding adapters (setText, the onTextChanged watcher), together with a state check
 * (checkState with the message first).
 */
public final class TextBindingSupport {
    public static void setText(TextView view, CharSequence text) {
        TextBindingAdapters.setText(view, text);
    }

    public static void setTextWatcher(TextView view, TextChangeCallback onTextChanged) {
        TextBindingAdapters.setTextWatcher(view, onTextChanged);
    }

    public static void checkState(String message, boolean state) {
        // A false state throws IllegalStateException with the given message. A true state returns
        // without any effect.
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
