package emojitext;

import android.widget.TextView;

// Stands in for emoji2's text view helper: it keeps the view; the platform draws emoji itself.
public class EmojiTextSupport {
    public final TextView textView;

    public EmojiTextSupport(TextView textView) {
        this.textView = textView;
    }
}
