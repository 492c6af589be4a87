/*
 * Holds one TextView reference for a spinner row; it is null until assigned and has no behaviour
 * of its own.
 */
package app.adapter.holder;

import android.widget.TextView;

/** An image folder spinner row's text. */
public final class FolderViewHolder {
    public TextView nameText;
}
