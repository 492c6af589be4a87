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

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        (this.binding = (FragmentSelectImageBinding) DataBindingUtil.bind(inflater.inflate(R.layout.fragment_select_image, container, false), R.layout.fragment_select_image)).setVariable(this);
        String tagName = mTag;
        FragmentSelectImageBindingImpl profileBinding = (FragmentSelectImageBindingImpl) this.binding;
        profileBinding.title = tagName;
        synchronized (profileBinding) {
            profileBinding.dirtyFlags = profileBinding.dirtyFlags | 8L;
        }
        profileBinding.notifyPropertyChanged(4);
        profileBinding.requestRebind();
        this.fragmentTag = mArguments.getString("fragmentTag");
        this.selectMaxLength = mArguments.getInt("selectMaxLength");
        j();
        String fragmentTag = this.fragmentTag;
        int selectMaxLength = this.selectMaxLength;
        this.adapter = new ImageSelectAdapter(selectMaxLength, fragmentTag);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.imageItems = ToastUtil.loadFolderImages(j(), this.getString(R.string.all));
        FragmentSelectImageBindingImpl binding1 = (FragmentSelectImageBindingImpl) this.binding;
        binding1.updateRegistration(1, this.imageItems);
        FragmentSelectImageBindingImpl binding2 = (FragmentSelectImageBindingImpl) this.binding;
        binding2.listItems = this.imageItems;
        synchronized (binding2) {
            binding2.dirtyFlags = binding2.dirtyFlags | 2L;
        }
        binding2.notifyPropertyChanged(5);
        binding2.requestRebind();
        FragmentSelectImageBindingImpl binding3 = (FragmentSelectImageBindingImpl) this.binding;
        binding3.updateRegistration(0, this.imageItems);
        FragmentSelectImageBindingImpl binding4 = (FragmentSelectImageBindingImpl) this.binding;
        binding4.otherItems = this.imageItems;
        synchronized (binding4) {
            binding4.dirtyFlags = binding4.dirtyFlags | 1L;
        }
        binding4.notifyPropertyChanged(6);
        binding4.requestRebind();
        return this.binding.mRoot;
    }

}
