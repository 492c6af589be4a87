/*
 * Tests the main screen's navigation: a post opened from a push, the back key through nested
 * screens and the two-press exit, and trimming of Glide's memory cache. openedFromPush starts the
 * stub server, signs up a viewer as the current session and opens the main screen with push
 * extras. The back key is sent as a full down-and-up pair, as a device would send it. Fragments
 * are found by their tags, and each is checked by which container holds its view.
 */
package yyy.banmalmode;

import static yyy.banmalmode.AppRunner.withText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import com.bumptech.glide.Glide;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.board.BoardDetailFragment;
import app.databinding.ActivityMainBindingImpl;
import yyy.banmalmode.activity.MainActivity;

/** A post opened from a push, the back key through the screens, and memory trimming on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {

    /** Another user's post; its number. */
    private static int othersPost(String title) throws Exception {
        // The post is written by a freshly signed-up user, not by the viewer who opens it.
        return AppRunner.writePost(AppRunner.signUp("password2"), 1, title);
    }

    /**
     * Starting the server again here is needed for tests that call this twice in a row, as the
     * memory test does.
     */
    private static MainActivity openedFromPush(int boardNo) throws Exception {
        AppRunner.startServer();
        Application.userToken = AppRunner.signUp("password1");
        // pushData is sent as text, as a push delivers it.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pushType", "board").putExtra("pushData", "" + boardNo);
        return (MainActivity) AppRunner.start(push);
    }

    private static void back(MainActivity main) {
        // Both halves are sent, because the activity may react to the key only on its up event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }


    @Test
    public void aPushOpensItsPostOverThePanBoard() throws Exception {
        AppRunner.startServer();
        int boardNo = othersPost("from a push");
        MainActivity main = openedFromPush(boardNo);

        // Waits for the pan board's view, which is created along with the post opened from the
        // push.
        assertTrue(AppRunner.idleUntil(() -> main.findFragment("TAG_FRAGMENT_BANMALPAN") != null && main.findFragment("TAG_FRAGMENT_BANMALPAN").getView() != null, 5000));
        BoardDetailFragment post = (BoardDetailFragment) main.findFragment("TAG_FRAGMENT_BOARD_VIEW");
        assertEquals(boardNo, post.getArguments().getInt("boardNo"));
        // The post's view sits in the full-screen container, over the pan board in the usual
        // container.
        assertSame(main.binding.fragmentAllLayout, post.getView().getParent());
        assertSame(main.binding.fragmentLayout, main.findFragment("TAG_FRAGMENT_BANMALPAN").getView().getParent());
    }

    @Test
    public void backClosesThePostThenMyBoardsThenAsksBeforeClosingTheApp() throws Exception {
        MainActivity main = AppRunner.mainScreen();
        AppRunner.writePost(Application.userToken, 1, "mine");
        ((ActivityMainBindingImpl) main.binding).mboundView8.performClick();
        assertTrue(AppRunner.idleUntil(() -> withText(main.binding.fragmentLayout, "mine") != null, 5000));
        View row = withText(main.binding.fragmentLayout, "mine");
        // The title text is not clickable itself, so the loop climbs to the ancestor row that has
        // the listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findFragment("TAG_FRAGMENT_BOARD_VIEW") != null, 3000));

        back(main);
        assertTrue(AppRunner.idleUntil(() -> main.findFragment("TAG_FRAGMENT_BOARD_VIEW") == null, 3000));
        // Closing the post returns to the my-boards list, with its sub menu still shown.
        assertNotNull(main.findFragment("TAG_FRAGMENT_MY_BOARD"));
        assertEquals(View.VISIBLE, main.binding.subMenuLayout.getVisibility());

        back(main);
        assertTrue(AppRunner.idleUntil(() -> main.findFragment("TAG_FRAGMENT_MY_BOARD") == null, 3000));
        assertEquals(View.VISIBLE, main.binding.mainMenuLayout.getVisibility());
        assertEquals(View.GONE, main.binding.subMenuLayout.getVisibility());
        // No toast yet: these back presses closed screens, not the app.
        assertNull(ShadowToast.getLatestToast());

        back(main);
        // The first press on the main screen only warns.
        assertEquals(main.getString(R.string.app_close_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press within the window closes the activity.
        back(main);
        assertTrue(main.isFinishing());
    }

    /** The board list is a main screen like the pan board: back doesn't close it; two seconds after a press, presses count anew. */
    @Test
    public void onTheBoardListAPressAfterTwoSecondsAsksAgain() throws Exception {
        MainActivity main = AppRunner.mainScreen();
        main.binding.boardButton.performClick();
        // Lets the board list fragment be added before back is pressed.
        AppRunner.idle(300);

        back(main);
        AppRunner.idle(300);
        assertNotNull(main.findFragment("TAG_FRAGMENT_BOARD"));
        // Exactly one toast: the warning, with the board list still open.
        assertEquals(1, ShadowToast.shownToastCount());
        // Real time, because the two-second window is measured by the clock and not by the looper:
        // 2.3 s lets the first press expire.
        Thread.sleep(2300);
        back(main);
        // The late press counts as a first press again and shows a second warning instead of
        // closing.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void lowMemoryAndTrimmingEmptyTheImageCache() throws Exception {
        AppRunner.startServer();
        int boardNo = othersPost("with an image");
        MainActivity main = openedFromPush(boardNo);
        Glide images = Glide.get(main);
        // Waits until the post's image has loaded into Glide's memory cache.
        assertTrue(AppRunner.idleUntil(() -> images.memoryCache.size() > 0, 5000));
        main.onLowMemory();
        assertEquals(0, images.memoryCache.size());

        // The second screen refills the cache, so trimming is tested on its own and not on a cache
        // the first step already emptied.
        MainActivity again = openedFromPush(boardNo);
        assertTrue(AppRunner.idleUntil(() -> images.memoryCache.size() > 0, 5000));
        // TRIM_MEMORY_BACKGROUND is enough to empty the cache completely.
        again.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(0, images.memoryCache.size());
    }
}
