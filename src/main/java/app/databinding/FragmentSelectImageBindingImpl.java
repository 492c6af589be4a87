/*
 * Builds the image picker's bindings and handles its two buttons. onFieldChange, setVariable and
 * invalidateAll record changes as bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and refreshes only the matching parts: the grid adapter from
 * otherItems, the folder spinner from listItems, and the spinner's tag from title. Clicks come
 * back through the two BindingClickListener fields into onClick. onClick reads the checked images
 * into memory, starts an upload for the write or view screen, and closes the picker.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;

import app.board.BoardActionCallback;
import app.board.BoardDetailFragment;
import app.board.BoardWriteFragment;
import app.board.BoardWriteResponseConsumer;
import app.board.ImageUploadTask;
import app.board.SelectImageFragment;
import app.board.model.GetImgVO;
import app.board.model.KeyValueVO;
import app.callback.ActionListener;
import app.callback.BindingClickListener;
import app.ui.BaseActivity;
import app.adapter.FolderSpinnerAdapter;
import app.adapter.ImageSelectAdapter;
import app.adapter.SpacingItemDecoration;
import app.adapter.SpinnerSelectListener;
import app.upload.UploadFile;
import yyy.banmalmode.R;

/**
 * Binds the image picker. The folder spinner is built from listItems and the grid from otherItems.
 * Close and submit clicks arrive in onClick.
 */
public final class FragmentSelectImageBindingImpl extends FragmentSelectImageBinding implements ActionListener {

    /**
     * Maps three layout ids to slots so mapBindings can place those views by id.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 0x1 means otherItems changed, 0x2 means listItems changed, 0x4 means the fragment was
     * set, and 0x10 is a full pass from invalidateAll().
     */
    public long dirtyFlags = -1;

    public final ImageView closeImage;

    public final Button doneButton;

    public final Spinner spinner;

    /**
     * The close listener is built with 1 and the done listener with 2, the same numbers onClick
     * switches on to choose close or submit.
     */
    public final BindingClickListener closeClickListener;

    public final BindingClickListener doneClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 5 to 7 are layouts with no binding. Slots 0 to 4 are the root and the tagged
        // views.
        sparseIntArray.put(R.id.imageTopLayout, 5);
        sparseIntArray.put(R.id.profileCropImgLayout, 6);
        sparseIntArray.put(R.id.folderSelectLayout, 7);
    }

    public FragmentSelectImageBindingImpl(View view) {
        // The array length 8 must cover every slot in viewIdMap, the highest being 7.
        this(view, ViewDataBinding.mapBindings(view, 8, null, viewIdMap));
    }

    /**
     * Slot order comes from the layout: 0 is the root LinearLayout, 1 the close image, 2 the done
     * button, 3 the spinner and 4 the list. A different layout makes these casts throw
     * ClassCastException.
     */
    private FragmentSelectImageBindingImpl(View view, Object[] components) {
        super(
                null, view,
                (RecyclerView) components[4],
                (LinearLayout) components[0]
        );

        // Each mapped view's tag is cleared here, and the spinner's tag is later reused to hold
        // the title.
        this.recyclerView.setTag(null);
        this.linearLayout.setTag(null);

        this.closeImage = (ImageView) components[1];
        this.closeImage.setTag(null);

        this.doneButton = (Button) components[2];
        this.doneButton.setTag(null);

        this.spinner = (Spinner) components[3];
        this.spinner.setTag(null);

        // Storing the binding on the root under R.id.dataBinding lets code that holds only the
        // view find this binding again.
        view.setTag(R.id.dataBinding, this);

        closeClickListener = new BindingClickListener(this, 1, 1);

        doneClickListener = new BindingClickListener(this, 2, 1);

        // Requests the first full pass (bit 0x10), so the listeners, the decoration and all bound
        // data are applied even if no variable is ever set.
        invalidateAll();
    }

    /**
     * Returning true tells the base class that the change was taken and a rebind is needed. Any
     * other field or property returns false and is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is otherItems and field 1 is listItems. Only property 0 of each marks its
        // bit.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }

                return false;
            }

            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }

        return false;
    }

    /**
     * Every call is taken as the fragment, whatever variable is meant, and always returns true. An
     * object that is not a SelectImageFragment throws ClassCastException.
     */
    @Override
    public final boolean setVariable(Object variable) {
        this.viewModel = (SelectImageFragment) variable;
        // No mask in executeBindings includes bit 0x4, so this rebind changes no view. onClick
        // reads viewModel at click time instead.
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();

        return true;
    }

    /**
     * True from construction until the first executeBindings, because invalidateAll leaves 0x10
     * set, and again after any change until the next pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        AbstractCollection<GetImgVO> listItems;
        ObservableArrayList otherItems;
        String title;

        // The bits are taken and zeroed under the same lock the setters use. A change that arrives
        // mid-pass therefore sets a bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        title = this.title;
        otherItems = this.otherItems;

        listItems = this.listItems;

        // Runs only on a full pass from invalidateAll(). The dimension is truncated to whole pixels, so 5.7
        // becomes 5.
        if ((dirtyFlags & 0x10L) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            float fDimen = recyclerView.getResources().getDimension(R.dimen.jum_five);
            recyclerView.addItemDecoration(new SpacingItemDecoration((int) fDimen));

            this.closeImage.setOnClickListener(this.closeClickListener);
            this.doneButton.setOnClickListener(this.doneClickListener);
        }
        // 0x11 means otherItems changed or a full pass. Without an attached adapter or with null
        // items, nothing is updated.
        if ((dirtyFlags & 0x11L) != 0) {
            // Throws ClassCastException if the list has an adapter of another type.
            ImageSelectAdapter adapter = (ImageSelectAdapter) this.recyclerView.getAdapter();
            if (adapter != null && otherItems != null) {
                // The adapter gets the list itself, not a copy, so later edits to otherItems are
                // already in the adapter's data before the next notify.
                adapter.items = otherItems;
                adapter.notifyDataSetChanged();
            }
        }
        // 0x12 means listItems changed or a full pass. The spinner gets a fresh adapter and
        // listener each time.
        if ((dirtyFlags & 0x12L) != 0) {
            Spinner spinner = this.spinner;
            // Collects each image's folder once per image, so a folder holding 30 images appears
            // 30 times before the HashSet below.
            ArrayList<String> items = new ArrayList<>();
            for (GetImgVO item : listItems) {
                items.add(item.imageFolder);
            }
            // The HashSet drops duplicate folders, but its order is undefined, so entries after
            // "all" may reorder between rebuilds.
            ArrayList<String> allMenuLabel = new ArrayList<>(new HashSet<>(items));
            // For images in DCIM/Camera and Pictures, allfolder ends up with three entries: all,
            // then Camera and Pictures in set order, each paired with its full path.
            ArrayList<KeyValueVO> allfolder = new ArrayList<>();
            // The first entry is always "all", with the same string as label and value.
            allfolder.add(new KeyValueVO(spinner.getContext().getString(R.string.all), spinner.getContext().getString(R.string.all)));
            for (String folder : allMenuLabel) {
                String[] parts = folder.split("/");
                // The label is the last path segment and the value is the full path, so
                // "DCIM/Camera" shows "Camera". Trailing slashes are dropped by split, so "a/b/"
                // shows "b".
                allfolder.add(new KeyValueVO(parts[parts.length - 1], folder));
            }
            // Nothing here restores the spinner's previous selection after the adapter is
            // replaced.
            spinner.setAdapter(new FolderSpinnerAdapter(spinner.getContext(), allfolder));
            spinner.setOnItemSelectedListener(new SpinnerSelectListener(allfolder, spinner));
        }
        // The title is reapplied when bit 0x8 or 0x10 is set.
        if ((dirtyFlags & 0x18L) != 0) {
            // The title is stored as the spinner's tag, not shown as text.
            this.spinner.setTag(title);
        }
    }

    /**
     * Both actions do nothing while viewModel is null. Action 1 only closes, and action 2 submits
     * and then closes.
     */
    @Override
    public final void onClick(int actionType) {
        SelectImageFragment viewModel;
        switch (actionType) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                ((BaseActivity) viewModel.getFragmentActivity()).handleBackPress();
                break;

            case 2:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                // Submit: checked images are uploaded for the write or view screen. Any other tag
                // uploads nothing, but the picker still closes below.
                if ("TAG_FRAGMENT_BOARD_WRITE".equals(viewModel.fragmentTag)) {
                    BoardWriteFragment writeFragment = (BoardWriteFragment) viewModel.getBoardActivity().findFragment("TAG_FRAGMENT_BOARD_WRITE");
                    // The checked images come from the picker fragment's adapter, not from
                    // otherItems.
                    ArrayList<GetImgVO> checkedItems = viewModel.adapter.getCheckedItems();
                    // The loading indicator is shown only on the write path.
                    writeFragment.getBoardActivity().showLoading();
                    // Files are read here, on the thread that delivered the click, before the
                    // upload task is built. Only the upload itself is handed to the io scheduler.
                    ArrayList<UploadFile> files = new ArrayList<>();
                    for (GetImgVO item : checkedItems) {
                        try {
                            String img = item.imgUrl;
                            // The file name is what follows the last "/". With no slash,
                            // lastIndexOf gives -1 and the whole path is used.
                            String subName = img.substring(img.lastIndexOf("/") + 1);
                            // Each file is read fully into memory. One that can't be read (gone
                            // since the picker listed it) is left out, and the rest upload.
                            files.add(new UploadFile(Files.readAllBytes(new File(item.imgUrl).toPath()), subName));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // With nothing checked or every read failing, files is empty, and a task is
                    // still built and started with it.
                    var task = new app.rx.operators.CallableObservable(new ImageUploadTask(files, 1)).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                    var observer = new app.rx.observers.CallbackObserver(new BoardWriteResponseConsumer(writeFragment, 1));
                    // Subscribing starts the upload, and the picker closes right after without
                    // waiting. The result reaches BoardWriteResponseConsumer on the main-thread
                    // scheduler.
                    task.subscribe(observer);
                    // The upload handle is kept on the write fragment, replacing any earlier one.
                    writeFragment.imageDisposable = observer;
                } else if ("TAG_FRAGMENT_BOARD_VIEW".equals(viewModel.fragmentTag)) {
                    BoardDetailFragment viewFragment = (BoardDetailFragment) viewModel.getBoardActivity().findFragment("TAG_FRAGMENT_BOARD_VIEW");
                    ArrayList<GetImgVO> checkedItems = viewModel.adapter.getCheckedItems();
                    // Files are read the same way as on the write path: the name is what follows
                    // the last slash, and unreadable files are skipped.
                    ArrayList<UploadFile> files = new ArrayList<>();
                    for (GetImgVO item : checkedItems) {
                        try {
                            String img = item.imgUrl;
                            String subName = img.substring(img.lastIndexOf("/") + 1);
                            files.add(new UploadFile(Files.readAllBytes(new File(item.imgUrl).toPath()), subName));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Same pipeline as the write path, but ImageUploadTask gets 0 instead of 1 and
                    // results go to BoardActionCallback with 6.
                    var task = new app.rx.operators.CallableObservable(new ImageUploadTask(files, 0)).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread());
                    var observer = new app.rx.observers.CallbackObserver(new BoardActionCallback(viewFragment, 6));
                    task.subscribe(observer);
                    // The handle is kept as the view fragment's imageUploadDisposable.
                    viewFragment.imageUploadDisposable = observer;
                }
                ((BaseActivity) viewModel.getFragmentActivity()).handleBackPress();
                break;
        }
    }
}
