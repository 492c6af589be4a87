package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.o;

/**
 * Base for an image item with a delete button. imageUrl starts null, and the subclass starts no
 * load while it is null.
 */
public abstract class BaseImageButtonBinding extends o {

    public static final int variableId;

    public final ImageButton deleteButton;

    public String imageUrl;

    static {
        variableId = 0;
    }

    public BaseImageButtonBinding(Object obj, View root, ImageButton deleteButton) {
        super(0, root, obj);
        this.deleteButton = deleteButton;
    }
}
