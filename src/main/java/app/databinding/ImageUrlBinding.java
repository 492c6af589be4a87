package app.databinding;

import android.view.View;

import androidx.databinding.o;

/**
 * Base for the single-image layout. imageUrl starts null and is read on each e() pass of the
 * subclass.
 */
public abstract class ImageUrlBinding extends o {

    public static final int variableId;

    public String imageUrl;

    static {
        variableId = 0;
    }

    public ImageUrlBinding(View view, Object obj) {
        super(0, view, obj);
    }
}
