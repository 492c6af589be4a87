/*
 * Declares the single-image item layout and how to inflate it. The subclass loads imageUrl into
 * its image view on each rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import yyy.banmalmode.R;

/**
 * Base for the single-image layout. imageUrl starts null and is read on each executeBindings() pass of the
 * subclass.
 */
public abstract class ViewBoardViewImgBinding extends ViewDataBinding {

    public static final int variableId;

    public String imageUrl;

    static {
        variableId = 0;
    }

    public ViewBoardViewImgBinding(View view, Object obj) {
        super(0, view, obj);
    }

    /**
     * Inflates without attaching. When attach is true the root is appended to parent here, so
     * parent must then be non-null.
     */
    public static ViewBoardViewImgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        ViewBoardViewImgBinding binding = (ViewBoardViewImgBinding) inflateInternal(inflater, R.layout.view_board_view_img, parent, null);
        if (attach) {
            parent.addView(binding.mRoot);
        }
        return binding;
    }

    /**
     * Uses a full invalidate, so every call schedules a rebind even when the URL is unchanged.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        invalidateAll();
    }
}
