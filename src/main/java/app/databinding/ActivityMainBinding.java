/*
 * Abstract base for the main screen binding. It holds final references to the ad banner, menu
 * buttons and layouts, fragment containers and included loading binding. It also holds the
 * MainActivity that clicks are routed to. The generated subclass supplies every view from its
 * mapped slots, and after construction only mActivity changes, through setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import yyy.banmalmode.activity.MainActivity;

/**
 * Abstract base for the main screen. It holds the layout's views, the bound MainActivity, and the
 * binding of the included loading layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
   /**
    * Null until setVariable runs. onClick reads it at click time, so while it is null every button
    * does nothing.
    */
   public MainActivity mActivity;
   public final AdView adView;
   /**
    * Attached to click case 1, which opens the banmalpan fragment.
    */
   public final Button banmalpanButton;
   /**
    * Declared as a plain View, so any view type in that slot is accepted.
    */
   public final View btnCenterLineView;
   public final FrameLayout fragmentAllLayout;
   public final FrameLayout fragmentLayout;
   public final ViewLoadingBinding loadingLayout;
   /**
    * The click cases toggle mainMenuLayout and subMenuLayout in opposite ways, leaving one visible
    * and the other gone.
    */
   public final LinearLayout mainMenuLayout;
   /**
    * Clicking this layout fires case 3, which goes back.
    */
   public final LinearLayout subMenuLayout;
   /**
    * Attached to click case 2, which shows the main menu and the board list.
    */
   public final Button boardButton;
   public final TextView subMenuTextView;

   /**
    * Three parameter types repeat: Button, FrameLayout and LinearLayout. A swapped argument in a
    * subclass still compiles, so keep subclasses in this order.
    */
   public ActivityMainBinding(Object bindingComponent, View view, AdView adView, Button banmalpanButton, View btnCenterLineView, FrameLayout fragmentAllLayout, FrameLayout fragmentLayout, ViewLoadingBinding loadingLayout, LinearLayout mainMenuLayout, LinearLayout subMenuLayout, Button boardButton, TextView subMenuTextView) {
      // The first argument is 1 here, while FragmentBoardWriteBinding passes 0.
      super(1, view, bindingComponent);
      this.adView = adView;
      this.banmalpanButton = banmalpanButton;
      this.btnCenterLineView = btnCenterLineView;
      this.fragmentAllLayout = fragmentAllLayout;
      this.fragmentLayout = fragmentLayout;
      this.loadingLayout = loadingLayout;
      this.mainMenuLayout = mainMenuLayout;
      this.subMenuLayout = subMenuLayout;
      this.boardButton = boardButton;
      this.subMenuTextView = subMenuTextView;
   }
}
