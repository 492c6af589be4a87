/*
 * Shows selectable images in a RecyclerView, binding each GetImgVO into a view_img_get row. On
 * every bind the row's binding receives a fresh ToggleItemHolder carrying requesterTag and
 * maxCount, is marked dirty and is rebound. The row's toggle button is then set to the item's
 * stored checked flag. getCheckedItems reads those same flags back to collect the selection.
 */
package app.adapter;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewImgGetBinding;
import app.databinding.ViewImgGetBindingImpl;
import app.board.model.GetImgVO;
import app.adapter.holder.ImageViewHolder;
import toggle.ToggleItemHolder;

import java.util.ArrayList;

import yyy.banmalmode.R;

public final class ImageSelectAdapter extends RecyclerView.Adapter {

    public ArrayList<GetImgVO> items = new ArrayList<>();
    public final String requesterTag;
    /**
     * maxCount is not used by the adapter itself; it is only handed to each ToggleItemHolder.
     */
    public final int maxCount;

    public ImageSelectAdapter(int maxCount, String requesterTag) {
        super();
        this.requesterTag = requesterTag;
        this.maxCount = maxCount;
        // Ids come from GetImgVO.listId, so image ids must be unique within items.
        enableStableIds();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int pos) {
        return items.get(pos).listId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        GetImgVO getImgVO = items.get(position);
        ViewImgGetBinding binding = imageViewHolder.binding;
        binding.setItem(getImgVO);
        // A new ToggleItemHolder is made on every bind, carrying requesterTag and maxCount.
        ToggleItemHolder toggleItemHolder = new ToggleItemHolder(binding, requesterTag, maxCount);
        ViewImgGetBindingImpl bindingImpl = (ViewImgGetBindingImpl) binding;
        bindingImpl.toggleItemHolder = toggleItemHolder;
        // mark the holder as changed and request a rebind
        synchronized (bindingImpl) {
            // The dirty bit is set while holding the binding's lock, so it does not race with the
            // binding's own reads of dirtyFlags.
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(9);
        bindingImpl.requestRebind();
        ViewImgGetBinding toggleBinding = imageViewHolder.binding;
        // The listener is removed first, so applying the stored checked flag to a recycled button
        // does not fire whatever callback the button's previous row left on it.
        toggleBinding.toggleButton.setOnCheckedChangeListener(null);
        toggleBinding.toggleButton.setChecked(getImgVO.checked);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        ViewImgGetBinding binding = (ViewImgGetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_img_get, recyclerView, null);
        return new ImageViewHolder(binding);
    }

    /**
     * Scans items in order and returns a new list of those whose checked flag is set. The result
     * is empty when nothing is checked.
     */
    public final ArrayList getCheckedItems() {
        final ArrayList<GetImgVO> checkedItems = new ArrayList<>();
        for (GetImgVO item : items) {
            if (item.checked) {
                checkedItems.add(item);
            }
        }
        return checkedItems;
    }
}
