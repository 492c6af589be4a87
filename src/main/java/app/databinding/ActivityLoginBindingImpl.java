/*
 * Wires the login layout to a LoginActivity. The constructor maps the inflated views by index,
 * builds the fixed editor-action and click callbacks, and marks the binding dirty. setVariable
 * stores the activity and sets a dirty bit. executeBindings then snapshots and clears the bits
 * under the lock and attaches listeners by which bits were set. The included loading binding is
 * invalidated and executed with this one on every pass, and the keyboard's done action reaches the
 * activity's attemptLogin through onEditorAction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.callback.BindingClickListener;
import app.callback.ActionListener;
import callback.EditorActionHandler;
import callback.EditorActionListener;
import yyy.banmalmode.R;
import yyy.banmalmode.activity.LoginActivity;

/**
 * Binding for the login layout. It serves both the click callback interface and the password
 * field's editor action.
 */
public final class ActivityLoginBindingImpl extends ActivityLoginBinding implements ActionListener, EditorActionListener {

   /**
    * Sized 10, the same slot count that is passed to mapBindings.
    */
   public static final androidx.activity.result.d_2 sIncludes = new androidx.activity.result.d_2(10);
   public static final SparseIntArray sViewsWithIds;
   /**
    * Built with argument 1 the first time an activity is bound, then attached to the login button.
    * Later passes only repoint its activity.
    */
   public LoginClickListener mLoginClickListener;
   /**
    * Built the same way as the login listener, but with argument 0, and attached to the join
    * button.
    */
   public LoginClickListener mJoinClickListener;
   /**
    * Dirty bits: 1 is set by m for local field 0, 4 when the activity variable is set, and 8
    * triggers the one-time listener setup. The constructor's call to j replaces this initial -1
    * with 8.
    */
   public long mDirtyFlags = -1L;
   /**
    * Built with this binding and id 2, and attached to the find-password text in the first pass.
    */
   public final BindingClickListener mCallback4;
   /**
    * Built with this binding and id 1, and attached to the password field's editor action in the
    * first pass.
    */
   public final EditorActionHandler mCallback3;

   static {
      // The included view_loading layout takes binding index 5, which is why the constructor casts
      // bindings[5] to ViewLoadingBinding.
      sIncludes.setIncludes(new String[]{"view_loading"}, new int[]{5}, new int[]{R.layout.view_loading});
      sViewsWithIds = new SparseIntArray();
      // Views with ids but no expressions take indexes 6 to 9. The count of 10 passed below must
      // cover every index from 0 to 9.
      sViewsWithIds.put(R.id.topLogoImageView, 6);
      sViewsWithIds.put(R.id.loginEmailEditText, 7);
      sViewsWithIds.put(R.id.loginJoinQTextView, 8);
      sViewsWithIds.put(R.id.fragmentLayout, 9);
   }

   public ActivityLoginBindingImpl(View view) {
      // The slots are: 0 the root, 1 to 4 the bound views, 5 the included loading layout, and 6 to
      // 9 the id-only views.
      this(view, ViewDataBinding.mapBindings(view, 10, sIncludes, sViewsWithIds));
   }

   private ActivityLoginBindingImpl(View view, Object[] bindings) {
      // Slot mapping: 9 container, 5 loading, 2 login button, 7 email, 4 join button, 1 password,
      // 3 find-password text. A slot that holds a different view type fails here with
      // ClassCastException.
      super(null, view, (FrameLayout) bindings[9], (ViewLoadingBinding) bindings[5], (Button) bindings[2], (EditText) bindings[7], (Button) bindings[4], (EditText) bindings[1], (TextView) bindings[3]);
      ViewDataBinding loading = this.loadingView;
      // Links the included binding back to this one so the child can reach its containing binding.
      if (loading != null) {
         loading.mContainingBinding = this;
      }
      // Clears the tags that mapBindings used to locate these views.
      this.loginButton.setTag(null);
      this.joinButton.setTag(null);
      this.passwordInput.setTag(null);
      this.findPasswordText.setTag(null);
      ((RelativeLayout) bindings[0]).setTag(null);
      // Stores this binding on the root view so it can be looked up from that view later.
      view.setTag(R.id.dataBinding, this);
      this.mCallback4 = new BindingClickListener(this, 2, 1);
      this.mCallback3 = new EditorActionHandler(this, 1);
      // This must run after both callbacks exist, because the pass it schedules attaches them.
      this.invalidateAll();
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId) {
      // With an activity bound, every action id is reported as handled, though only done starts a
      // login. Without one, false is returned.
      LoginActivity activity = this.activity;
      // Starts as true, so only the no-activity branch turns it false.
      boolean handled = true;
      if (activity != null) {
         if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Both fields are read through the activity's own binding, not through this binding's
            // views.
            activity.attemptLogin(activity.binding.emailInput.getText().toString(), activity.binding.passwordInput.getText().toString());
         }
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public final void onClick(int callbackId) {
      // No work is bound to this callback.
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The flags are read and reset under the lock, so bits that setVariable sets during this
      // pass are kept for the next pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      LoginActivity activity = this.activity;
      // 0xc covers bits 4 and 8, so click listeners are re-pointed when the activity changes and
      // on the initial pass.
      long activityDirty = 0xcL & dirtyFlags;
      LoginClickListener loginClick;
      LoginClickListener joinClick;
      // Each listener object is created once and reused; only its activity field is updated. With
      // no activity, null is set, which clears both click handlers.
      if (activityDirty != 0L && activity != null) {
         loginClick = this.mLoginClickListener;
         if (loginClick == null) {
            loginClick = new LoginClickListener(1);
            this.mLoginClickListener = loginClick;
         }
         loginClick.activity = activity;
         joinClick = this.mJoinClickListener;
         if (joinClick == null) {
            joinClick = new LoginClickListener(0);
            this.mJoinClickListener = joinClick;
         }
         joinClick.activity = activity;
      } else {
         loginClick = null;
         joinClick = null;
      }
      // Example: after construction the flags are 8, so this value is 8, both buttons get null
      // listeners with no activity, and the fixed callbacks attach. A later setVariable sets 4,
      // and the lazily built listeners are then attached.
      if (activityDirty != 0L) {
         this.loginButton.setOnClickListener(loginClick);
         this.joinButton.setOnClickListener(joinClick);
      }
      // Only bit 8 is checked here, because these callbacks are fixed objects built in the
      // constructor and do not depend on the activity.
      if ((dirtyFlags & 8L) != 0L) {
         this.passwordInput.setOnEditorActionListener(this.mCallback3);
         this.findPasswordText.setOnClickListener(this.mCallback4);
      }
      // Runs on every pass, even with no bits set, so the loading view's changes are applied along
      // with this binding's.
      this.loadingView.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      // Pending work is reported if either this binding or the included loading binding has dirty
      // bits. The lock guards only this binding's own flags.
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if (this.loadingView.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This assigns rather than ORs, so any earlier bits are discarded.
         this.mDirtyFlags = 8L;
      }
      // Also marks the included binding fully dirty, so its next pass redoes all of its work.
      this.loadingView.invalidateAll();
      // Schedules executeBindings instead of running it now.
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
      // A variable that is not a LoginActivity throws ClassCastException. Null is accepted, and
      // the next pass then clears both button listeners.
      this.activity = (LoginActivity) variable;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }
      // Notifies property id 1 before the rebind is scheduled.
      this.notifyPropertyChanged(1);
      this.requestRebind();
      // Returns true for every accepted value, including null.
      return true;
   }
}
