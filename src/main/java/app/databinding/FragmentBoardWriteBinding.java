/*
 * Holds the board write screen's views as final fields and the BoardWriteFragment bound as its
 * view model. FragmentBoardWriteBindingImpl maps the views from the layout and passes them to the
 * constructor. Its setVariable fills mViewModel, which its onClick and executeBindings read.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.board.BoardWriteFragment;

/**
 * Abstract base that holds the board write layout's views. The fields are final and assigned only
 * in the constructor.
 */
public abstract class FragmentBoardWriteBinding extends ViewDataBinding {

   /**
    * The only field assigned after construction. It stays null until setVariable runs, and until
    * then every click case in the subclass does nothing.
    */
   public BoardWriteFragment mViewModel;
   public final LinearLayout writeAddImageLayout;
   public final LinearLayout boardTabSelectLayout;
   public final HorizontalScrollView writeAddImageScrollView;
   public final ImageView writeBoardTabArrowImageView;
   public final TextView writeImageLengthTextView;
   public final Button writeSubmitBtn;
   public final ImageButton writeBackBtn;
   public final EditText writeContentEditText;
   public final TextView writeBoardTabTextView;
   public final EditText writeTitleEditText;


   /**
    * Several parameters share a type: two LinearLayouts, two TextViews and two EditTexts. A
    * swapped argument in a subclass's super call still compiles, so keep subclasses in this exact
    * order.
    */
   public FragmentBoardWriteBinding(Object bindingComponent, View view, LinearLayout boardTabSelectLayout, LinearLayout writeAddImageLayout, HorizontalScrollView writeAddImageScrollView, ImageView writeBoardTabArrowImageView, TextView writeBoardTabTextView, Button writeSubmitBtn, ImageButton writeBackBtn, EditText writeContentEditText, TextView writeImageLengthTextView, EditText writeTitleEditText) {
      // The first argument is 0 here, while ActivityMainBinding passes 1.
      super(0, view, bindingComponent);
      // Fields are assigned by parameter name, so their order here need not follow the parameter
      // order; only a caller's argument order matters.
      this.writeAddImageLayout = writeAddImageLayout;
      this.boardTabSelectLayout = boardTabSelectLayout;
      this.writeAddImageScrollView = writeAddImageScrollView;
      this.writeBoardTabArrowImageView = writeBoardTabArrowImageView;
      this.writeImageLengthTextView = writeImageLengthTextView;
      this.writeSubmitBtn = writeSubmitBtn;
      this.writeBackBtn = writeBackBtn;
      this.writeContentEditText = writeContentEditText;
      this.writeBoardTabTextView = writeBoardTabTextView;
      this.writeTitleEditText = writeTitleEditText;
   }
}
