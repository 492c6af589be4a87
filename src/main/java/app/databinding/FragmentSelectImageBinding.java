/*
 * Keeps the picker's view references and the values its binding subclass reads on each rebind: the
 * owning fragment, a title and two observable lists. Writing these public fields directly marks
 * nothing dirty by itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.board.SelectImageFragment;

/**
 * Base for the image picker: a list inside a linear layout, a title, and two lists.
 * FragmentSelectImageBindingImpl observes otherItems as local field 0 and listItems as local field 1.
 */
public abstract class FragmentSelectImageBinding extends ViewDataBinding {

    public FragmentSelectImageBinding(Object bindingComponent, View root, RecyclerView recyclerView,
                                 LinearLayout linearLayout) {
        // The 2 sizes the base class's table of observed local fields, one slot for each list.
        super(2, root, bindingComponent);

        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
    }

    public final RecyclerView recyclerView;

    public final LinearLayout linearLayout;

    public SelectImageFragment viewModel;

    public String title;

    public ObservableArrayList otherItems;

    public ObservableArrayList listItems;

}
