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

   public BoardWriteFragment mViewModel;
   public final LinearLayout addImageLayout;
   public final LinearLayout topLayout;
   public final HorizontalScrollView scrollView;
   public final ImageView logoImageView;
   public final TextView joinQTextView;
   public final Button backButton;
   public final ImageButton loginButton;
   public final EditText emailEditText;
   public final TextView joinTextView;
   public final EditText passwordEditText;


   /**
    * Several parameters share a type: two LinearLayouts, two TextViews and two EditTexts. A
    * swapped argument in a subclass's super call still compiles, so keep subclasses in this exact
    * order.
    */
   public FragmentBoardWriteBinding(Object bindingComponent, View view, LinearLayout bottomLayout, LinearLayout topLayout, HorizontalScrollView scrollView, ImageView logoImageView, TextView joinQTextView, Button backButton, ImageButton loginButton, EditText emailEditText, TextView joinTextView, EditText passwordEditText) {
      // The first argument is 0 here, while ActivityMainBinding passes 1.
      super(0, view, bindingComponent);
      this.addImageLayout = topLayout;
      this.topLayout = bottomLayout;
      this.scrollView = scrollView;
      this.logoImageView = logoImageView;
      this.joinQTextView = joinTextView;
      this.backButton = backButton;
      this.loginButton = loginButton;
      this.emailEditText = emailEditText;
      this.joinTextView = joinQTextView;
      this.passwordEditText = passwordEditText;
   }
}
