/*
 * Binds the main screen to a MainActivity and turns button presses into screen changes. The
 * constructor maps 17 slots, creates eight numbered click callbacks and marks the binding dirty.
 * The first executeBindings pass attaches each callback to its button. onClick then switches on
 * the callback number to swap fragments and menu visibility on whatever activity is bound at that
 * moment. Because listeners are attached once and the activity is looked up on each click,
 * setVariable only records the activity and sets a bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdView;

import app.board.BoardListFragment;
import app.board.BoardSearchFragment;
import app.board.BookmarkBoardFragment;
import app.board.MyBoardFragment;
import app.board.MyCandyFragment;
import app.callback.BindingClickListener;
import app.ui.BaseActivity;
import app.callback.ActionListener;
import yyy.banmalmode.R;
import yyy.banmalmode.activity.MainActivity;

/**
 * Binding for the main screen. Every button click is handled by the numbered cases in onClick.
 */
public final class ActivityMainBindingImpl extends ActivityMainBinding implements ActionListener {

   /**
    * Sized 17, the same slot count that is passed to mapBindings.
    */
   public static final androidx.activity.result.d_2 sIncludes = new androidx.activity.result.d_2(17);
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bit 1 is set by m, bit 2 when the activity is set, and bit 4 by j for the one-time listener
    * setup. The constructor's j replaces the initial -1.
    */
   public long mDirtyFlags = -1L;
   /**
    * Five image buttons with no id, held only here. They carry click cases 4 to 8.
    */
   public final ImageButton mboundView4;
   public final ImageButton mboundView5;
   public final ImageButton mboundView6;
   public final ImageButton mboundView7;
   public final ImageButton mboundView8;
   /**
    * The field numbers and ids do not line up: mCallback7 to mCallback14 carry ids 1 to 8. For
    * example, mCallback10 carries id 4, because the id is the field number minus 6.
    */
   public final BindingClickListener mCallback13;
   public final BindingClickListener mCallback14;
   public final BindingClickListener mCallback11;
   public final BindingClickListener mCallback12;
   public final BindingClickListener mCallback9;
   public final BindingClickListener mCallback10;
   public final BindingClickListener mCallback7;
   public final BindingClickListener mCallback8;

   static {
      // The loading layout is included at index 9, and id-only views take 10 to 16, so 17 is the
      // count passed below.
      sIncludes.setIncludes(new String[]{"view_loading"}, new int[]{9}, new int[]{R.layout.view_loading});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.mainLayout, 10);
      sViewsWithIds.put(R.id.mainMenuLayout, 11);
      sViewsWithIds.put(R.id.btnCenterLineView, 12);
      sViewsWithIds.put(R.id.subMenuTextView, 13);
      sViewsWithIds.put(R.id.fragmentLayout, 14);
      sViewsWithIds.put(R.id.fragmentAllLayout, 15);
      sViewsWithIds.put(R.id.adView, 16);
   }

   public ActivityMainBindingImpl(View view) {
      // The slots are: 0 the root ConstraintLayout, 1 banmalpan button, 2 board button, 3 sub menu
      // layout, 4 to 8 image buttons, 9 loading include, and 10 to 16 id-only views.
      this(view, ViewDataBinding.mapBindings(view, 17, sIncludes, sViewsWithIds));
   }

   private ActivityMainBindingImpl(View view, Object[] bindings) {
      // Slot mapping: 16 ad view, 1 banmalpan, 12 center line, 15 full fragment layout, 14
      // fragment layout, 9 loading, 11 main menu, 3 sub menu, 2 board button, 13 sub menu text.
      super(null, view, (AdView)bindings[16], (Button)bindings[1], (View)bindings[12], (FrameLayout)bindings[15], (FrameLayout)bindings[14], (ViewLoadingBinding) bindings[9], (LinearLayout)bindings[11], (LinearLayout)bindings[3], (Button)bindings[2], (TextView)bindings[13]);
      // Clears the tags that mapBindings used to locate the bound views.
      this.banmalpanButton.setTag(null);
      ViewDataBinding loading = this.loadingLayout;
      if (loading != null) {
         loading.mContainingBinding = this;
      }
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.mboundView4 = (ImageButton)bindings[4];
      this.mboundView4.setTag(null);
      this.mboundView5 = (ImageButton)bindings[5];
      this.mboundView5.setTag(null);
      this.mboundView6 = (ImageButton)bindings[6];
      this.mboundView6.setTag(null);
      this.mboundView7 = (ImageButton)bindings[7];
      this.mboundView7.setTag(null);
      this.mboundView8 = (ImageButton)bindings[8];
      this.mboundView8.setTag(null);
      this.subMenuLayout.setTag(null);
      this.boardButton.setTag(null);
      // Stores this binding on the root view so it can be looked up from that view later.
      view.setTag(R.id.dataBinding, this);
      // The second argument of each callback matches a case number in onClick. Keep the two in
      // step when adding or moving a button.
      this.mCallback13 = new BindingClickListener(this, 7, 1);
      this.mCallback14 = new BindingClickListener(this, 8, 1);
      this.mCallback11 = new BindingClickListener(this, 5, 1);
      this.mCallback12 = new BindingClickListener(this, 6, 1);
      this.mCallback9 = new BindingClickListener(this, 3, 1);
      this.mCallback10 = new BindingClickListener(this, 4, 1);
      this.mCallback7 = new BindingClickListener(this, 1, 1);
      this.mCallback8 = new BindingClickListener(this, 2, 1);
      // This must run last, because the pass it schedules attaches the callbacks created just
      // above.
      this.invalidateAll();
   }

   @Override
   public final void onClick(int callbackId) {
      // Assigned only in cases 3 and 4, the only cases that reach the code after the switch.
      BaseActivity baseActivity;
      // Every case does nothing when no activity is bound.
      switch(callbackId) {
      case 1: {
         MainActivity activity = this.mActivity;
         if(activity != null) {
            activity.showBanmalpanFragment();
         }
         return;
      }
      case 2: {
         MainActivity activity = this.mActivity;
         if(activity != null) {
            // This shows the main menu and hides the sub menu, the reverse of cases 5 to 8.
            activity.binding.mainMenuLayout.setVisibility(0);
            activity.binding.subMenuLayout.setVisibility(8);
            // Alert fragments are removed before the board list is added.
            activity.removeAlertFragments();
            BoardListFragment fragment = new BoardListFragment();
            activity.hideKeyboard();
            FragmentManager manager = activity.getSupportFragmentManager();
            // Builds the transaction directly instead of calling addFragment. It fades in on enter
            // and out on exit, with no pop animations.
            BackStackRecord transaction = new BackStackRecord(manager);
            transaction.mEnterAnim = R.anim.anim_fade_in;
            transaction.mExitAnim = R.anim.anim_fade_out;
            transaction.mPopEnterAnim = 0;
            transaction.mPopExitAnim = 0;
            // Tagged TAG_FRAGMENT_BOARD in R.id.fragmentLayout, the same container that cases 5 to
            // 8 use.
            transaction.doAddOp(R.id.fragmentLayout, fragment, "TAG_FRAGMENT_BOARD", 2);
            // true allows the commit after the activity's state is saved, as
            // commitAllowingStateLoss does.
            transaction.commitInternal(true);
         }
         return;
      }
      case 3:
         // Cases 3 and 4 break out only when an activity is bound. A null activity returns here,
         // so handleBackPress after the switch never sees null.
         baseActivity = this.mActivity;
         if(baseActivity != null) {
            break;
         }
         return;
      // Case 4 repeats case 3. They differ only in their source: the first image button fires 4
      // and the sub menu layout fires 3.
      case 4:
         baseActivity = this.mActivity;
         if(baseActivity != null) {
            break;
         }
         return;
      case 5: {
         MainActivity activity = this.mActivity;
         if(activity != null) {
            // Cases 5 to 8 follow one pattern: hide the main menu, show the sub menu with a title,
            // remove alert fragments, then add the screen's fragment.
            activity.binding.mainMenuLayout.setVisibility(8);
            activity.binding.subMenuLayout.setVisibility(0);
            activity.binding.subMenuTextView.setText(activity.getString(R.string.search));
            activity.removeAlertFragments();
            // Cases 5 to 8 all pass R.anim.anim_fade_out last. They differ only in the title
            // string, the fragment class and the tag.
            activity.addFragment(new BoardSearchFragment(), "TAG_FRAGMENT_BOARD_SEARCH", R.id.fragmentLayout, R.anim.anim_fade_out);
         }
         return;
      }
      case 6: {
         MainActivity activity = this.mActivity;
         if(activity != null) {
            activity.binding.mainMenuLayout.setVisibility(8);
            activity.binding.subMenuLayout.setVisibility(0);
            activity.binding.subMenuTextView.setText(activity.getString(R.string.bookmark));
            activity.removeAlertFragments();
            activity.addFragment(new BookmarkBoardFragment(), "TAG_FRAGMENT_BOARD_BOOKMARK", R.id.fragmentLayout, R.anim.anim_fade_out);
         }
         return;
      }
      case 7: {
         MainActivity activity = this.mActivity;
         if(activity != null) {
            activity.binding.mainMenuLayout.setVisibility(8);
            activity.binding.subMenuLayout.setVisibility(0);
            activity.binding.subMenuTextView.setText(activity.getString(R.string.candy_shop));
            activity.removeAlertFragments();
            activity.addFragment(new MyCandyFragment(), "TAG_FRAGMENT_SHOP", R.id.fragmentLayout, R.anim.anim_fade_out);
         }
         return;
      }
      case 8: {
         MainActivity activity = this.mActivity;
         if(activity != null) {
            activity.binding.mainMenuLayout.setVisibility(8);
            activity.binding.subMenuLayout.setVisibility(0);
            activity.binding.subMenuTextView.setText(activity.getString(R.string.my_banmalmode));
            activity.removeAlertFragments();
            activity.addFragment(new MyBoardFragment(), "TAG_FRAGMENT_MY_BOARD", R.id.fragmentLayout, R.anim.anim_fade_out);
         }
         return;
      }
      // Ids outside 1 to 8 are ignored.
      default:
         return;
      }
      // Callbacks 3 and 4 both go back.
      baseActivity.handleBackPress();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The flags are read and reset under the lock, so bits set during this pass are kept for the
      // next one.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Mapping: banmalpanButton 1, boardButton 2, subMenuLayout 3, mboundView4 to mboundView8 use
      // 4 to 8. Setting the activity (bit 2) does not reattach these, because onClick reads mActivity
      // at click time.
      if((dirtyFlags & 4L) != 0L) {
         // Example: invalidateAll leaves 4, so 4 & 4 is nonzero and all eight listeners attach. A
         // later setVariable gives 2, 2 & 4 is 0, and nothing is reattached.
         this.banmalpanButton.setOnClickListener(this.mCallback7);
         this.mboundView4.setOnClickListener(this.mCallback10);
         this.mboundView5.setOnClickListener(this.mCallback11);
         this.mboundView6.setOnClickListener(this.mCallback12);
         this.mboundView7.setOnClickListener(this.mCallback13);
         this.mboundView8.setOnClickListener(this.mCallback14);
         this.subMenuLayout.setOnClickListener(this.mCallback9);
         this.boardButton.setOnClickListener(this.mCallback8);
      }

      // The included loading binding is called on every pass, even when this binding had no dirty
      // bits.
      this.loadingLayout.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      // Pending work in the loading child also counts as pending here.
      if (this.loadingLayout.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigning 4 replaces every earlier bit, including the initial -1.
         this.mDirtyFlags = 4L;
      }
      // Marks the included binding fully dirty too.
      this.loadingLayout.invalidateAll();
      // Schedules a pass instead of running it now.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only field id 0 on local field 0 marks bit 1. Any other change reports false.
      if (localFieldId != 0) {
         return false;
      }
      if (fieldId == 0) {
         synchronized (this) {
            // The OR keeps any bits that are already pending.
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(Object variable) {
      // A non-MainActivity variable throws ClassCastException. With null, every click becomes a
      // no-op.
      this.mActivity = (MainActivity) variable;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }
      // Notifies property id 1 before the rebind is scheduled.
      this.notifyPropertyChanged(1);
      this.requestRebind();
      // Returns true for every accepted value, including null.
      return true;
   }
}
