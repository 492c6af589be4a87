/*
 * Bundles one picker cell's binding and limits with the check listener made for it.
 */
package toggle;

import app.databinding.ViewImgGetBinding;

/**
 * One cell of the image picker: its binding, the tag of the screen that asked for images, how many may be
 * picked, and the listener that records a pick.
 */
public final class ToggleItemHolder {
    public final ViewImgGetBinding binding;
    public final String requesterTag;
    public final int maxCount;
    public final ToggleCheckListener checkListener;

    public ToggleItemHolder(ViewImgGetBinding binding, String requesterTag, int maxCount) {
        this.binding = binding;
        this.requesterTag = requesterTag;
        this.maxCount = maxCount;
        // The listener only keeps this reference here, and reads binding and maxCount later, when
        // a check happens, after every field is set.
        this.checkListener = new ToggleCheckListener(this);
    }
}
