// Stands in for androidx.appcompat.app.AppCompatActivity (the activity base BaseActivity extends).
package app.base;

import androidx.fragment.app.v;

public class BaseCompatActivity extends v {
}
