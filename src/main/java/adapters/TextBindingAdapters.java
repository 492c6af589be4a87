/*
 * Static helpers for generated bindings. setText writes only when the new value differs from what
 * the view shows, and setTextWatcher keeps at most one of its own watchers per view in a shared
 * weak map, dropping the old one before adding the new.
 */
package adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Pair;
import android.widget.TextView;

import androidx.appcompat.widget.p3_2;

import java.util.Map;
import java.util.WeakHashMap;

import textwatch.TextChangeCallback;

/**
 * The text binding adapters of the generated bindings (TextViewBindingAdapter: setText, and the text watcher
 * with only onTextChanged); it also holds the Play in-app-update component made once per process (instance),
 * a null check and the ads signal event log.
 */
public final class TextBindingAdapters {
    public static p3_2 instance;

    /**
     * Weak keys let an entry go once its TextView can be collected.
     */
    private static final Map<TextView, TextWatcher> watchers = new WeakHashMap<>();

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Null counts as equal to empty text, Spanned values use equals so that span changes
        // count, and plain text compares characters only. Setting "abc" on a view showing "abc"
        // does nothing, so its watchers do not fire.
        boolean same = text == null ? old.length() == 0
                : text instanceof Spanned ? text.equals(old) : text.toString().contentEquals(old);
        if (!same) {
            view.setText(text);
        }
    }

    public static void setTextWatcher(TextView view, TextChangeCallback onTextChanged) {
        // Removing first means a rebind replaces the watcher rather than adding a second.
        TextWatcher old = watchers.remove(view);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        if (onTextChanged == null) {
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Only the text and count, the number of characters just inserted, reach the
                // callback; start and before are dropped.
                onTextChanged.onTextChanged(text, count);
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        };
        watchers.put(view, watcher);
        view.addTextChangedListener(watcher);
    }

    /**
     * Throws with no message; otherwise returns the value itself, so it can wrap an expression.
     */
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Ads signal events are not reported anywhere here. */
    public static void logEvent(Object eventSink, Object requestContext, String name, Pair... params) {
    }
}
