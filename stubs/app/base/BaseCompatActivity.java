// Stands in for androidx.appcompat.app.AppCompatActivity (the activity base BaseActivity extends).
package app.base;

import androidx.fragment.app.FragmentActivity;

/**
 * Adds nothing to FragmentActivity, unlike AppCompatActivity's action bar support.
 */
public class BaseCompatActivity extends FragmentActivity {
}
