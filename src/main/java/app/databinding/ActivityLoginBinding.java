/*
 * Abstract base for the login screen binding. It holds typed references to the screen's views and
 * the bound LoginActivity. The generated subclass fills the views from the inflated layout and
 * reads them when it wires the click and editor-action listeners. The view fields are final and
 * set once, so only the activity changes after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import yyy.banmalmode.activity.LoginActivity;

/**
 * Views of the login screen. activity is null until it is assigned.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Assigned by setVariable. While it is null, executeBindings clears both button listeners.
     */
    public LoginActivity activity;
    public final FrameLayout container;
    public final ViewLoadingBinding loadingView;
    public final Button joinButton;
    public final EditText emailInput;
    public final Button loginButton;
    public final EditText passwordInput;
    public final TextView findPasswordText;

    /**
     * Argument order: container, loading view, login button, email, join button, password,
     * find-password text. The first Button is login and the second is join.
     */
    public ActivityLoginBinding(Object obj, View view, FrameLayout frameLayout, ViewLoadingBinding loadingViewBinding, Button button, EditText editText, Button button2, EditText editText2, TextView textView) {
        // Login and join are both Buttons, and email and password are both EditTexts. A swapped
        // argument still compiles, and only the subclass's bindings[] indexes decide which view
        // lands in which field.
        super(1, view, obj);
        this.container = frameLayout;
        this.loadingView = loadingViewBinding;
        this.joinButton = button2;
        this.emailInput = editText;
        this.loginButton = button;
        this.passwordInput = editText2;
        this.findPasswordText = textView;
    }
}
