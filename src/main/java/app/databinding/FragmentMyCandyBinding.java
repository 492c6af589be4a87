/*
 * Declares the candy list binding: the recycler view and text view fixed at construction, plus the
 * fragment and the observable items list as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.board.MyCandyFragment;

/**
 * Base that holds a list and a text view. Subclasses decide which of items and viewModel trigger
 * rebinding.
 */
public abstract class FragmentMyCandyBinding extends ViewDataBinding {

    public FragmentMyCandyBinding(Object bindingComponent, View root, RecyclerView recyclerView,
                               TextView textView) {
        // The 1 matches the one observed field: the implementation's onFieldChange reacts only to
        // local field 0.
        super(1, root, bindingComponent);

        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public final RecyclerView recyclerView;

    public final TextView textView;

    public MyCandyFragment viewModel;

    public ObservableArrayList items;

}
