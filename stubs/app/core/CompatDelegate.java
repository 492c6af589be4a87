package app.core;

import android.graphics.Rect;

import viewcompat.WindowInsetsWrapper;

// Stands in for AppCompat's delegate (AppCompatDelegateImpl) as its insets listener sees it: no status guard, so the top inset stays as it is.
public class CompatDelegate {

    public int updateStatusGuard(WindowInsetsWrapper insets, Rect rect) {
        return insets.top();
    }
}
