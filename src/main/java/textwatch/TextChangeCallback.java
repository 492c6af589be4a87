/*
 * Implemented by the watchers in this package, each of which forwards an edit to one fragment.
 */
package textwatch;

/**
 * The onTextChanged handler the generated bindings hand to the text-watcher adapter (TextViewBindingAdapter.OnTextChanged):
 * called with the new text and the count of characters just inserted.
 */
public interface TextChangeCallback {
    void onTextChanged(CharSequence text, int count);
}
