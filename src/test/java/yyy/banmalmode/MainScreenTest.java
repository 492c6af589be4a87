/*
 * Drives MainActivity under Robolectric through its menu buttons and checks three things after
 * each click: which fragment sits under each tag, which of the main and sub menu layouts is
 * visible, and the sub menu's title. The helpers open and back each pair a click with a wait and a
 * menu check, so a test calls open before the matching back. Both helpers expect the pan board
 * fragment to be the screen that comes back once a sub-menu screen closes. A second test checks
 * that the banner ad holds a request and that the loading layout appears on a click and goes
 * again.
 */
package yyy.banmalmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.board.BanmalPanFragment;
import app.board.BoardListFragment;
import app.board.BoardSearchFragment;
import app.board.BookmarkBoardFragment;
import app.board.MyBoardFragment;
import app.board.MyCandyFragment;
import app.databinding.ActivityMainBindingImpl;
import yyy.banmalmode.activity.MainActivity;

/** The main screen: its menu buttons, back buttons, banner and loading view. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The two layouts are always checked as opposites, one VISIBLE and the other GONE; a null
     * title skips the title check, as back passes when the main menu returns.
     */
    private static void assertMenu(MainActivity main, boolean mainMenu, String title) {
        assertEquals(mainMenu ? View.VISIBLE : View.GONE, main.binding.mainMenuLayout.getVisibility());
        assertEquals(mainMenu ? View.GONE : View.VISIBLE, main.binding.subMenuLayout.getVisibility());
        if (title != null) {
            assertEquals(title, main.binding.subMenuTextView.getText().toString());
        }
    }

    /** Clicks a sub-menu button: its screen opens over the pan board under its tag, with the sub menu and its title. */
    private static Fragment open(MainActivity main, View button, String tag, Class<?> screen, int title) throws Exception {
        button.performClick();
        Fragment opened = main.findFragment(tag);
        assertTrue(tag, screen.isInstance(opened));
        // The fragment is checked at once after the click, but the test also waits until its view
        // is shown and the loading layout is GONE, so the next click never lands on a screen that
        // is still loading.
        assertTrue(AppRunner.idleUntil(() -> opened.getView() != null && opened.getView().isShown()
                && main.findViewById(R.id.loadingLayout).getVisibility() == View.GONE, 5000));
        assertMenu(main, false, main.getString(title));
        return opened;
    }

    private static void back(MainActivity main, View button, String tag) throws Exception {
        button.performClick();
        // The closed screen's tag must disappear first; only then are the main menu and the pan
        // board, still kept under its own tag, expected back.
        assertTrue(AppRunner.idleUntil(() -> main.findFragment(tag) == null, 3000));
        assertMenu(main, true, null);
        assertTrue(main.findFragment("TAG_FRAGMENT_BANMALPAN").getView().isShown());
    }

    @Test
    public void theMenuButtonsOpenTheirScreensAndTheBackButtonsGoBack() throws Exception {
        MainActivity main = AppRunner.mainScreen();
        ActivityMainBindingImpl binding = (ActivityMainBindingImpl) main.binding;
        assertTrue(main.findFragment("TAG_FRAGMENT_BANMALPAN") instanceof BanmalPanFragment);
        assertMenu(main, true, null);

        binding.boardButton.performClick();
        // The board button swaps the pan board out rather than covering it, so its tag is gone,
        // and unlike the sub-menu screens it leaves the main menu showing.
        assertTrue(AppRunner.idleUntil(() -> main.findFragment("TAG_FRAGMENT_BANMALPAN") == null
                && main.findFragment("TAG_FRAGMENT_BOARD") instanceof BoardListFragment
                && main.findViewById(R.id.loadingLayout).getVisibility() == View.GONE, 5000));
        assertMenu(main, true, null);
        binding.banmalpanButton.performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findFragment("TAG_FRAGMENT_BOARD") == null
                && main.findFragment("TAG_FRAGMENT_BANMALPAN") instanceof BanmalPanFragment, 3000));

        open(main, binding.mboundView5, "TAG_FRAGMENT_BOARD_SEARCH", BoardSearchFragment.class, R.string.search);
        back(main, binding.mboundView4, "TAG_FRAGMENT_BOARD_SEARCH");
        open(main, binding.mboundView7, "TAG_FRAGMENT_SHOP", MyCandyFragment.class, R.string.candy_shop);
        // The sub menu layout itself acts as a back button here, as mboundView4 does for search.
        back(main, binding.subMenuLayout, "TAG_FRAGMENT_SHOP");
        open(main, binding.mboundView8, "TAG_FRAGMENT_MY_BOARD", MyBoardFragment.class, R.string.my_banmalmode);
        // another sub-menu screen replaces the one open
        open(main, binding.mboundView5, "TAG_FRAGMENT_BOARD_SEARCH", BoardSearchFragment.class, R.string.search);
        // The earlier screen's tag is gone, so screens replace rather than stack and one back
        // returns straight to the pan board.
        assertNull(main.findFragment("TAG_FRAGMENT_MY_BOARD"));
        back(main, binding.mboundView4, "TAG_FRAGMENT_BOARD_SEARCH");

        // Unlike open, this does not wait for the loading view to go, so only the tag, the sub
        // menu and its title are checked.
        binding.mboundView6.performClick();
        Fragment bookmarks = main.findFragment("TAG_FRAGMENT_BOARD_BOOKMARK");
        assertTrue(bookmarks instanceof BookmarkBoardFragment);
        assertMenu(main, false, main.getString(R.string.bookmark));
        // The bookmark list's own request is not awaited here: its answer is dropped.
        ((BookmarkBoardFragment) bookmarks).bookmarkDisposable.dispose();
    }

    @Test
    public void theBannerLoadsAndTheLoadingViewShowsWhileAScreenLoads() throws Exception {
        MainActivity main = AppRunner.mainScreen();
        assertTrue(main.binding.adView.isShown());
        // The field is read by reflection; a non-null request means the banner was asked to load.
        assertNotNull(ReflectionHelpers.getField(main.binding.adView, "request"));

        View loading = main.findViewById(R.id.loadingLayout);
        assertEquals(View.GONE, loading.getVisibility());
        // The loading image already has its animation while the layout is still GONE.
        assertNotNull(main.binding.loadingLayout.mLoadingImage.getAnimation());
        ((ActivityMainBindingImpl) main.binding).mboundView7.performClick();
        // The layout is VISIBLE right after the click, before the looper has run the candy
        // screen's request, and must be GONE once that screen has loaded.
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(AppRunner.idleUntil(() -> loading.getVisibility() == View.GONE, 5000));
    }
}
