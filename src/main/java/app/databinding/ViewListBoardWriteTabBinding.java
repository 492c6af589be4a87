/*
 * Holds a section header's title and subtitle views and the bound BoardTab, and inflates the
 * view_list_board_write_tab layout into a binding. setSection is the only way the tab is set here.
 * It stores the tab and calls invalidateAll, which the subclass implements to schedule a full
 * rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.board.model.BoardTab;
import yyy.banmalmode.R;

/**
 * Base for a section header row. The subclass reads title, subtitle and the click listener from
 * section.
 */
public abstract class ViewListBoardWriteTabBinding extends ViewDataBinding {

  public final static int DEFAULT_INCLUDE_ID = 0;
  public final TextView subtitleText;
  public final TextView titleText;
  public BoardTab section;

  public ViewListBoardWriteTabBinding(Object obj, View view, TextView textView, TextView textView2) {
    // The 0 given to super means this header registers no observed fields.
    super(0, view, obj);
    this.subtitleText = textView;
    this.titleText = textView2;
  }

  public static ViewListBoardWriteTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The cast assumes the layout's binding is this type, and a null binding component is passed.
    ViewListBoardWriteTabBinding binding = (ViewListBoardWriteTabBinding) inflateInternal(inflater, R.layout.view_list_board_write_tab, parent, null);
    // With attach true, parent must not be null, or addView throws NullPointerException.
    if (attach) {
      parent.addView(binding.mRoot);
    }
    return binding;
  }

  public void setSection(BoardTab section) {
    // The tab is stored before invalidateAll, so the pass that follows reads the new value.
    this.section = section;
    invalidateAll();
  }
}
