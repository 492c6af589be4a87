/*
 * Holds one TextView reference for a spinner row; it is null until assigned and has no behaviour
 * of its own.
 */
package app.adapter.holder;

import android.widget.TextView;

/** An area spinner row's text. */
public final class AreaViewHolder {
    public TextView nameText;
}
