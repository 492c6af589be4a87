package app.ui2.holder;

import android.widget.TextView;

/** An area spinner row's text. */
public final class AreaViewHolder {
    public TextView nameText;
}
