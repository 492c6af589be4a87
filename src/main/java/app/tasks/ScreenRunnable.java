/*
 * Runnable whose kind picks one of several small actions on target: continuing the splash,
 * resetting the back-press count, or reloading a list after a block. For kinds 14 to 16, target is
 * a SocketListener whose own target is the fragment to reload.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.board.BanmalPanFragment;
import app.board.BoardDetailFragment;
import app.board.BoardListFragment;
import app.socket.SocketListener;
import app.ui.BaseActivity;
import app.ui.RequestTask;
import callback.LoginCallback;
import app.rx.observers.CallbackObserver;
import app.rx.operators.CallableObservable;
import yyy.banmalmode.R;
import yyy.banmalmode.activity.LoginActivity;
import yyy.banmalmode.activity.SplashActivity;

/**
 * The app's small runnables. 12: the splash goes on, with the stored account to an auto-login,
 * else to the login screen. 13: two seconds after a first back press, the count starts again.
 * 14, 15, 16: someone was blocked, so the board list, the post or the area's pans load again
 * without the blocked authors.
 */
public final class ScreenRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScreenRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                SplashActivity activity = (SplashActivity) target;
                SharedPreferences login = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                // Missing keys read as empty strings, so a first start with no stored account
                // takes the login-screen branch.
                String email = login.getString("email", "");
                String passwd = login.getString("passwd", "");
                if ("".equals(email) || "".equals(passwd)) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                    activity.finish();
                } else {
                    // The login request runs on the io scheduler, and its reply is handled on the
                    // main thread by LoginCallback kind 6. That callback gets the stored password,
                    // which is already encoded.
                    new CallableObservable(new RequestTask(1, activity, email, passwd)).subscribeOn(app.rx.schedulers.Schedulers.io).observeOn(app.scheduler.AndroidSchedulers.mainThread())
                            .subscribe(new CallbackObserver(new LoginCallback(6, activity, email, passwd)));
                }
                break;
            }
            case 13: {
                try {
                    // This blocks whatever thread runs the runnable for two seconds before the
                    // count is cleared.
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early; the flag is restored and the count is
                    // still reset.
                    Thread.currentThread().interrupt();
                }
                ((BaseActivity) target).backPressCount = 0;
                break;
            }
            case 14: {
                BoardListFragment fragment = (BoardListFragment) ((SocketListener) target).target;
                // Passes -1 where paging passes the last loaded board number.
                fragment.loadBoards(fragment.boardTabNo, -1);
                break;
            }
            case 15: {
                ((BoardDetailFragment) ((SocketListener) target).target).refreshComments();
                break;
            }
            // Every kind not listed above, 16 included, lands here and casts the inner target to
            // BanmalPanFragment.
            default: {
                BanmalPanFragment fragment = (BanmalPanFragment) ((SocketListener) target).target;
                fragment.loadPanList(fragment.locationNo);
                break;
            }
        }
    }
}
