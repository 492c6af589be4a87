/*
 * Declares the five views of the pan board screen, which FragmentBanmalpanBindingImpl pulls from
 * the inflated layout, and the viewModel and items slots it reads in executeBindings and in its
 * click and editor callbacks. The views are final and set once in the constructor. The two slots
 * are public and can be replaced at any time; a new value only reaches the screen on a later
 * binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.board.BanmalPanFragment;

/**
 * Base for the area selection screen. viewModel drives the text watcher and the clicks, and items
 * is the list handed to the RecyclerView adapter.
 */
public abstract class FragmentBanmalpanBinding extends ViewDataBinding {

    public final Button areaButton;
    public final Spinner areaSpinner;
    public final EditText panEditText;
    public final RecyclerView panRecyclerView;
    public final ImageButton writeButton;

    public BanmalPanFragment viewModel;
    /**
     * Starts null. The subclass skips the adapter update until both items and an adapter exist.
     */
    public ObservableArrayList items;

    public FragmentBanmalpanBinding(Object obj, View root, Button areaButton, Spinner areaSpinner, EditText panEditText, RecyclerView panRecyclerView, ImageButton writeButton) {
        // Passes 1, matching the single observed slot 0 that the subclass's onFieldChange handles.
        super(1, root, obj);
        this.areaButton = areaButton;
        this.areaSpinner = areaSpinner;
        this.panEditText = panEditText;
        this.panRecyclerView = panRecyclerView;
        this.writeButton = writeButton;
    }
}
