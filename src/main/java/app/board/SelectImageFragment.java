/*
 * Builds the image-picker screen: it binds the layout, reads fragmentTag and selectMaxLength from
 * the arguments, creates an ImageSelectAdapter from them and loads the device images into a list.
 * Each binding field is set directly, its dirty bit is marked under the binding's lock, and then
 * notifyPropertyChanged and requestRebind make the view re-read it. The binding has to exist
 * before any field is set, and the arguments must be present because they are read without a null
 * check.
 */
package app.board;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import app.util.ToastUtil;
import app.databinding.FragmentSelectImageBindingImpl;
import app.databinding.FragmentSelectImageBinding;
import app.adapter.ImageSelectAdapter;

import yyy.banmalmode.R;

public class SelectImageFragment extends BaseBoardFragment {

    public FragmentSelectImageBinding binding;

    public String fragmentTag;
    public int selectMaxLength;
    public ImageSelectAdapter adapter;

    public ObservableArrayList imageItems;

    /**
     * Returns the bound root view; the binding's variable is this fragment, set right after
     * binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        (this.binding = (FragmentSelectImageBinding) DataBindingUtil.bind(inflater.inflate(R.layout.fragment_select_image, container, false), R.layout.fragment_select_image)).setVariable(this);
        FragmentSelectImageBindingImpl imageBinding = (FragmentSelectImageBindingImpl) this.binding;
        imageBinding.title = mTag;
        // The bit is OR-ed in while holding the binding's own lock, so a concurrent rebind sees a
        // consistent set of dirty flags.
        synchronized (imageBinding) {
            imageBinding.dirtyFlags = imageBinding.dirtyFlags | 8L;
        }
        imageBinding.notifyPropertyChanged(4);
        imageBinding.requestRebind();
        // Bundle.getInt returns 0 when "selectMaxLength" is absent, so the adapter then gets a
        // limit of 0.
        this.fragmentTag = mArguments.getString("fragmentTag");
        this.selectMaxLength = mArguments.getInt("selectMaxLength");
        this.adapter = new ImageSelectAdapter(this.selectMaxLength, this.fragmentTag);
        this.binding.recyclerView.setAdapter(this.adapter);
        // Images are loaded through ToastUtil.loadFolderImages, passing the localized "all"
        // string.
        this.imageItems = ToastUtil.loadFolderImages(getFragmentActivity(), this.getString(R.string.all));
        // The same list is registered in slots 1 and 0 and assigned to both listItems and
        // otherItems, so any change to imageItems notifies both bindings.
        imageBinding.updateRegistration(1, this.imageItems);
        imageBinding.listItems = this.imageItems;
        synchronized (imageBinding) {
            imageBinding.dirtyFlags = imageBinding.dirtyFlags | 2L;
        }
        imageBinding.notifyPropertyChanged(5);
        imageBinding.requestRebind();
        imageBinding.updateRegistration(0, this.imageItems);
        imageBinding.otherItems = this.imageItems;
        synchronized (imageBinding) {
            imageBinding.dirtyFlags = imageBinding.dirtyFlags | 1L;
        }
        imageBinding.notifyPropertyChanged(6);
        imageBinding.requestRebind();
        // The root of the binding becomes the fragment's view.
        return this.binding.mRoot;
    }

}
