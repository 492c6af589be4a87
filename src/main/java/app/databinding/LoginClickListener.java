/*
 * Routes a view click on the login screen to the activity: action 0 calls clickJoin, and any other
 * value calls loginClick.
 */
package app.databinding;

import android.view.View;

import yyy.banmalmode.activity.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Must be assigned before the first click, because onClick calls it without a null check.
     */
    public LoginActivity activity;
    public final int action;

    public LoginClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.clickJoin(view);
                return;
            default:
                activity.loginClick(view);
                return;
        }
    }
}
