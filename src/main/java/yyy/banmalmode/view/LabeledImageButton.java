/*
 * Reserves one text line of padding under the icon, then draws the content description there,
 * centered and squeezed to fit the view's width.
 */
package yyy.banmalmode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

import yyy.banmalmode.R;

// An icon whose placeholder art shows no word: it writes its content description beneath the icon, so
// the word comes and goes with it. It takes no button style, so it looks and clicks as an ImageView.
public class LabeledImageButton extends ImageButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String word;
    private final float wordWidth;

    public LabeledImageButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        word = String.valueOf(getContentDescription());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        paint.setColor(context.getColor(R.color.text_sub));
        paint.setTextAlign(Paint.Align.CENTER);
        // Adds one font line height, rounded up, to the bottom padding so the icon is laid out
        // above the word.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) Math.ceil(paint.getFontSpacing()));
        wordWidth = paint.measureText(word);
        setMinimumWidth((int) Math.ceil(wordWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The word is scaled only when the view is narrower than it: a 60 px word in a 45 px view
        // draws at 0.75 width, while wider views keep 1.
        paint.setTextScaleX(Math.min(1f, getWidth() / wordWidth));
        // The baseline sits one descent above the bottom edge.
        canvas.drawText(word, getWidth() / 2f, getHeight() - paint.descent(), paint);
    }
}
