/*
 * Draws the ImageView through a rounded-rectangle clip the size of the view.
 */
package yyy.banmalmode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

// An ImageView whose picture is clipped to rounded corners.
public class ClipToRoundImageView extends ImageView {
    private final Path clip = new Path();
    private final float radius;

    public ClipToRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 10 dp in pixels, for example 30 px at density 3.
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is rebuilt on every draw because the size may have changed since the last one.
        clip.reset();
        clip.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
