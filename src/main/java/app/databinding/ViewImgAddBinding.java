/*
 * Declares the added-image item: a delete button and the URL that the subclass loads into a round
 * image view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.databinding.ViewDataBinding;
import yyy.banmalmode.R;

/**
 * Base for an image item with a delete button. imageUrl starts null, and the subclass starts no
 * load while it is null.
 */
public abstract class ViewImgAddBinding extends ViewDataBinding {

    public static final int variableId;

    public final ImageButton deleteButton;

    public String imageUrl;

    static {
        variableId = 0;
    }

    public ViewImgAddBinding(Object obj, View root, ImageButton deleteButton) {
        super(0, root, obj);
        this.deleteButton = deleteButton;
    }

    /**
     * The root joins parent only when attach is true, appended after parent's existing children.
     */
    public static ViewImgAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        ViewImgAddBinding binding = (ViewImgAddBinding) inflateInternal(inflater, R.layout.view_img_add, parent, null);
        if (attach) {
            parent.addView(binding.mRoot);
        }
        return binding;
    }

    /**
     * A full invalidate sets bit 0x2, which passes the subclass's load check, so each call
     * requests a new load.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        invalidateAll();
    }
}
