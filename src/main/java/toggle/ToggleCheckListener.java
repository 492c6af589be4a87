/*
 * Keeps a picker cell's model in step with its toggle and caps how many images may be checked at
 * once.
 */
package toggle;

import android.widget.CompoundButton;

import app.board.SelectImageFragment;
import app.board.model.GetImgVO;
import app.ui.BaseActivity;

/**
 * Records a pick on the cell's image; a pick beyond the holder's maximum is undone.
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ToggleItemHolder holder;

    public ToggleCheckListener(ToggleItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        GetImgVO item = holder.binding.toggleItemModel;
        if (isChecked && !item.checked) {
            SelectImageFragment picker = (SelectImageFragment) ((BaseActivity) button.getContext()).findFragment("TAG_FRAGMENT_IMAGE_SELECT");
            // For example, with maxCount 3 and three already picked, a fourth tap is turned back
            // off and returns before the store below, so the model stays unchecked.
            if (picker.adapter.getCheckedItems().size() >= holder.maxCount) {
                button.setChecked(false);
                return;
            }
        }
        item.checked = isChecked;
    }
}
