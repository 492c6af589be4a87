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

    public final Button actionButton;
    public final Spinner areaSpinner;
    public final EditText panAreaEditText;
    public final RecyclerView areaRecyclerView;
    public final ImageButton clearButton;

    public BanmalPanFragment viewModel;
    /**
     * Starts null. The subclass skips the adapter update until both items and an adapter exist.
     */
    public ObservableArrayList items;

    public FragmentBanmalpanBinding(Object obj, View root, Button actionButton, Spinner areaSpinner, EditText panAreaEditText, RecyclerView areaRecyclerView, ImageButton clearButton) {
        super(1, root, obj);
        this.actionButton = actionButton;
        this.areaSpinner = areaSpinner;
        this.panAreaEditText = panAreaEditText;
        this.areaRecyclerView = areaRecyclerView;
        this.clearButton = clearButton;
    }
}
