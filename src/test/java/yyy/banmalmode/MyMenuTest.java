/*
 * Checks the search, bookmark, candy and my-board screens opened from the main menu against a
 * running test server. Posts, bookmarks, pans and comments are created through AppRunner calls
 * with user tokens, and the screen's list is then read back as the texts under a view. The local
 * open clicks one of four menu buttons by number and returns whatever fragment sits under the tag
 * 300 ms later. shown joins those texts into one string and count counts the ones starting with a
 * prefix. Two tests cover leaving the service, and one covers how each list reacts when the server
 * refuses the token.
 */
package yyy.banmalmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.board.BoardSearchFragment;
import app.board.BookmarkBoardFragment;
import app.board.MyBoardFragment;
import app.board.MyCandyFragment;
import app.board.model.Pan;
import app.databinding.ActivityMainBindingImpl;
import yyy.banmalmode.activity.LoginActivity;
import yyy.banmalmode.activity.MainActivity;

/** The main menu's search, bookmarks, candy shop and "my banmalmode" screens, and leaving the service. */
@RunWith(RobolectricTestRunner.class)
public class MyMenuTest {

    @Test
    public void searchListsMatchesPageByPageClearsOnAnEmptyQueryAndOpensAResult() throws Exception {
        MainActivity main = AppRunner.mainScreen();
        String other = AppRunner.signUp("password2");
        // A fresh word from nanoTime keeps this test's posts apart from any others already on the
        // server.
        String word = "q" + System.nanoTime();
        int[] posts = new int[12];
        for (int i = 0; i < 12; i++) {
            posts[i] = AppRunner.writePost(other, 1, word + " " + i);
        }
        AppRunner.writePost(other, 1, "unrelated");
        BoardSearchFragment search = (BoardSearchFragment) open(main, 5, "TAG_FRAGMENT_BOARD_SEARCH");

        search.binding.searchInput.setText(word);
        // The first load shows ten of the twelve matches, and the check for number 11 shows that
        // the page starts from the newest post.
        assertTrue(AppRunner.idleUntil(() -> count(search.binding.recyclerView, word) == 10, 5000));
        assertTrue(shown(search.binding.recyclerView).contains(word + " 11"));
        // Scrolling far past the end loads the next page, which brings the remaining two matches.
        search.binding.recyclerView.scrollTo(0, 100000);
        assertTrue(AppRunner.idleUntil(() -> count(search.binding.recyclerView, word) == 12, 5000));
        assertFalse(shown(search.binding.recyclerView).contains("unrelated"));

        search.binding.searchInput.setText("");
        // This wait must fail: every text starts with the empty prefix, so the list has to stay
        // empty for the full 1500 ms after the query is cleared.
        assertFalse(AppRunner.idleUntil(() -> count(search.binding.recyclerView, "") > 0, 1500));

        search.binding.searchInput.setText(word + " 3");
        assertTrue(AppRunner.idleUntil(() -> count(search.binding.recyclerView, word) == 1, 5000));
        assertTrue(AppRunner.click(search.binding.recyclerView, word + " 3"));
        assertTrue(AppRunner.idleUntil(() -> main.findFragment("TAG_FRAGMENT_BOARD_VIEW") != null, 3000));
        // The board view that opens carries the post's number as its boardNo argument, and it must
        // match the fourth post written.
        assertEquals(posts[3], main.findFragment("TAG_FRAGMENT_BOARD_VIEW").getArguments().getInt("boardNo"));
    }

    @Test
    public void aLetterTypedWhileASearchLoadsListsOnlyTheLastQueryAndNothingIsUncaught() throws Exception {
        MainActivity main = AppRunner.mainScreen();
        String other = AppRunner.signUp("password2");
        String word = "q" + System.nanoTime();
        // Long enough that the first search's answer takes more than one read, each of which sees the disposal.
        AppRunner.writePost(other, 1, word + "x".repeat(10000));
        AppRunner.writePost(other, 1, word + "y");
        BoardSearchFragment search = (BoardSearchFragment) open(main, 5, "TAG_FRAGMENT_BOARD_SEARCH");
        // Errors from any thread are collected instead of being raised; the former handler is put
        // back in finally so later tests keep it.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            // The first search reaches the server, which holds its answer; the second letter comes before the main looper runs.
            AppRunner.holdingServer(() -> {
                search.binding.searchInput.setText(word);
                // The pause gives the first request time to reach the server before the appended
                // letter changes the query.
                Thread.sleep(300);
                search.binding.searchInput.append("y");
                return null;
            });
            assertTrue(AppRunner.idleUntil(() -> shown(search.binding.recyclerView).contains(word + "y"), 5000));
            // The extra second gives a late answer to the first query time to show; a count of
            // exactly one means it never did.
            AppRunner.idle(1000);
            assertEquals(1, count(search.binding.recyclerView, word));
            // An empty list means that dropping the first request left nothing uncaught on any
            // thread.
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void bookmarksListPageByPageAndARefreshShowsTheCurrentOnes() throws Exception {
        MainActivity main = AppRunner.mainScreen();
        String other = AppRunner.signUp("password2");
        int newest = 0;
        for (int i = 0; i < 12; i++) {
            newest = AppRunner.writePost(other, 1, "kept " + i);
            // Each post is bookmarked right after it is written, so newest ends as the last post
            // bookmarked, the one numbered 11.
            AppRunner.post("board/bookmark", Application.userToken, new JSONObject().put("boardNo", newest));
        }
        AppRunner.writePost(other, 1, "not kept");
        BookmarkBoardFragment bookmarks = (BookmarkBoardFragment) open(main, 6, "TAG_FRAGMENT_BOARD_BOOKMARK");

        // The text not kept does not start with the prefix kept followed by a space, so only
        // bookmarked posts are counted.
        assertTrue(AppRunner.idleUntil(() -> count(bookmarks.getView(), "kept ") == 10, 5000));
        assertTrue(shown(bookmarks.getView()).contains("kept 11"));
        bookmarks.binding.recyclerView.scrollTo(0, 100000);
        assertTrue(AppRunner.idleUntil(() -> count(bookmarks.getView(), "kept ") == 12, 5000));
        assertFalse(shown(bookmarks.getView()).contains("not kept"));

        // Posting the same boardNo a second time takes its bookmark away; after the refresh the
        // first page again holds ten, now without kept 11.
        AppRunner.post("board/bookmark", Application.userToken, new JSONObject().put("boardNo", newest));
        // SwipeRefreshLayout only refreshes when its child cannot scroll further up, so the list
        // goes back to the top and settles before the pull.
        bookmarks.binding.recyclerView.scrollTo(0, 0);
        AppRunner.idle(200);
        AppRunner.pull(bookmarks.binding.swipeRefresh);
        assertTrue(AppRunner.idleUntil(() -> count(bookmarks.getView(), "kept ") == 10, 5000));
        assertFalse(shown(bookmarks.getView()).contains("kept 11"));
    }

    @Test
    public void myPostsAndPansShowUnderTheirTabsRefreshAndAPanIsLikedAndDeletedInPlace() throws Exception {
        MainActivity main = AppRunner.mainScreen();
        String me = Application.userToken;
        AppRunner.writePost(me, 1, "my first post");
        AppRunner.writePost(AppRunner.signUp("password2"), 1, "someone else's post");
        AppRunner.post("pan/write", me, new JSONObject().put("locationNo", 11).put("panContent", "pan to delete"));
        AppRunner.post("pan/write", me, new JSONObject().put("locationNo", 11).put("panContent", "pan to like"));
        MyBoardFragment mine = (MyBoardFragment) open(main, 8, "TAG_FRAGMENT_MY_BOARD");

        // Only the app user's own posts are listed; the other account's post must not appear.
        assertTrue(AppRunner.idleUntil(() -> shown(mine.getView()).contains("my first post"), 5000));
        assertFalse(shown(mine.getView()).contains("someone else's post"));
        AppRunner.writePost(me, 1, "my second post");
        // The pull picks up a post written after the screen opened.
        AppRunner.pull(mine.binding.swipeRefreshLayout);
        assertTrue(AppRunner.idleUntil(() -> shown(mine.getView()).contains("my second post"), 5000));

        // Tabs tapped while the last still loads: only the last tab's items show.
        assertTrue(AppRunner.click(mine.getView(), main.getString(R.string.banmalpan)));
        assertTrue(AppRunner.click(mine.getView(), main.getString(R.string.place)));
        assertTrue(AppRunner.click(mine.getView(), main.getString(R.string.banmalpan)));
        assertTrue(AppRunner.idleUntil(() -> shown(mine.getView()).contains("pan to like"), 5000));
        AppRunner.idle(500);
        // After the extra half second the posts tab's items have still not come back, so an answer
        // for an earlier tab is dropped.
        assertFalse(shown(mine.getView()).contains("my first post"));
        List<String> before = AppRunner.texts(mine.getView());
        // The text right after a pan's content is its like count, which starts at 0.
        assertEquals("0", before.get(before.indexOf("pan to like") + 1));

        assertTrue(AppRunner.click(mine.getView(), "0"));   // the like count of the newest pan, the first row
        // panItems holds Pan objects; the first, the newest pan, turns myLike true once the like
        // has gone through.
        assertTrue(AppRunner.idleUntil(() -> ((Pan) mine.panItems.get(0)).myLike, 5000));
        List<String> liked = AppRunner.texts(mine.getView());
        assertEquals("1", liked.get(liked.indexOf("pan to like") + 1));
        // The server agrees: my_list with type pan returns the liked pan first, with panLikeCnt 1.
        assertEquals(1, AppRunner.post("board/my_list", me, new JSONObject().put("type", "pan"))
                .getJSONArray("data").getJSONObject(0).getInt("panLikeCnt"));

        // The recycler's first child holds the rows, and its second child is the older pan's row,
        // the one holding pan to delete.
        View row = ((ViewGroup) mine.binding.boardRecyclerView.getChildAt(0)).getChildAt(1);
        ((app.adapter.holder.PanViewHolder) androidx.recyclerview.widget.RecyclerView.getChildViewHolderInt(row)).binding.panDeleteImageView.performClick();
        // Deleting keeps the row and swaps its content for the removed-pan text, leaving the other
        // pan as it was.
        assertTrue(AppRunner.idleUntil(() -> !shown(mine.getView()).contains("pan to delete"), 5000));
        assertTrue(shown(mine.getView()).contains("삭제된 반말입니다"));
        assertTrue(shown(mine.getView()).contains("pan to like"));
    }

    @Test
    public void myCandyShowsTheTotalAndEveryEntryPageByPage() throws Exception {
        MainActivity main = AppRunner.mainScreen();
        int board = AppRunner.writePost(Application.userToken, 1, "a post");   // 10 for joining, 2 for the post
        for (int i = 0; i < 23; i++) {
            // Each comment adds one candy entry, so with the 12 from joining and the post the
            // total is 10 + 2 + 23 = 35.
            AppRunner.post("comment/write", Application.userToken, new JSONObject().put("boardNo", board).put("commentContent", "c" + i));
        }
        MyCandyFragment candy = (MyCandyFragment) open(main, 7, "TAG_FRAGMENT_SHOP");

        // All 23 comment entries must appear, which takes more than one load.
        assertTrue(AppRunner.idleUntil(() -> count(candy.getView(), "댓글 작성") == 23, 5000));
        String shown = shown(candy.getView());
        assertTrue(shown, shown.contains("35 " + main.getString(R.string.ea)));
        assertTrue(shown.contains("게시글 작성") && shown.contains("가입 축하"));
        // page is 2 once all 25 entries (23 comments, the post and the joining) are shown, so they
        // took two loads.
        assertEquals(2, candy.page);
    }

    @Test
    public void outAsksThenRemovesTheAccountAndItCanNoLongerLogIn() throws Exception {
        AppRunner.startServer();
        // nanoTime modulo 100000 gives each run an address of its own.
        String email = "out" + System.nanoTime() % 100000 + "@test.kr";
        Application.userToken = AppRunner.signUp(email, "password1", 11);
        MainActivity main = (MainActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Saved login values are put in first so the test can check that leaving clears the email.
        main.getSharedPreferences("login", 0).edit().putString("email", email).putString("passwd", "x").commit();
        MyBoardFragment mine = (MyBoardFragment) open(main, 8, "TAG_FRAGMENT_MY_BOARD");

        assertTrue(AppRunner.click(mine.getView(), main.getString(R.string.out)));
        AppRunner.idle(300);
        // Clicking out only asks first; the account is removed only after agree.
        assertTrue(AppRunner.shown(main).contains(main.getString(R.string.out_alert_ment)));
        assertTrue(AppRunner.click(main.findFragment("TAG_FRAGMENT_ALERT").getView(), main.getString(R.string.agree)));
        Activity[] next = new Activity[1];
        // The array lets the lambda keep the activity started next, which is polled until one
        // appears.
        assertTrue(AppRunner.idleUntil(() -> (next[0] = AppRunner.next(main)) != null, 5000));

        assertTrue(next[0] instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertEquals("", main.getSharedPreferences("login", 0).getString("email", null));
        // The old token now gets resultCode 401 from the server.
        assertEquals(401, AppRunner.post("board/my_list", Application.userToken, new JSONObject()).getInt("resultCode"));
        LoginActivity login = (LoginActivity) next[0];
        login.binding.emailInput.setText(email);
        login.binding.passwordInput.setText("password1");
        login.binding.loginButton.performClick();
        // Logging in again with the same address and password is refused with a toast, and no
        // activity follows.
        assertTrue(AppRunner.idleUntil(() -> "이메일 또는 비밀번호가 맞지 않습니다".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        assertEquals(null, AppRunner.next(login));
    }

    @Test
    public void cancellingTheOutQuestionKeepsTheAccount() throws Exception {
        MainActivity main = AppRunner.mainScreen();
        MyBoardFragment mine = (MyBoardFragment) open(main, 8, "TAG_FRAGMENT_MY_BOARD");

        assertTrue(AppRunner.click(mine.getView(), main.getString(R.string.out)));
        AppRunner.idle(300);
        assertTrue(AppRunner.click(main.findFragment("TAG_FRAGMENT_ALERT").getView(), main.getString(R.string.cancel)));
        AppRunner.idle(1000);

        assertFalse(AppRunner.shown(main).contains(main.getString(R.string.out_alert_ment)));
        assertEquals(null, AppRunner.next(main));
        // resultCode 1 rather than 401 shows the token still works after the cancel.
        assertEquals(1, AppRunner.post("board/my_list", Application.userToken, new JSONObject()).getInt("resultCode"));
    }

    /** A refused request (here a session the server no longer knows) shows the result error and takes the loading view away. */
    @Test
    public void aRefusedListRequestShowsTheResultErrorAndHidesTheLoadingView() throws Exception {
        MainActivity main = AppRunner.mainScreen();
        // A token the server does not know makes every list request come back as 401.
        Application.userToken = "unknown";
        // Button numbers 6 to 8 pick their tags by button - 6; ShadowToast.reset before each one
        // means an earlier screen's toast cannot satisfy the wait.
        for (int button = 6; button <= 8; button++) {
            ShadowToast.reset();
            open(main, button, new String[] {"TAG_FRAGMENT_BOARD_BOOKMARK", "TAG_FRAGMENT_SHOP", "TAG_FRAGMENT_MY_BOARD"}[button - 6]);
            assertTrue(AppRunner.idleUntil(() -> "결과 에러 resultCode :401".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
            // The loading layout must be GONE even though the request failed.
            assertEquals(View.GONE, main.findViewById(R.id.loadingLayout).getVisibility());
        }
    }

    /** A menu button of the main screen (5 search, 6 bookmarks, 7 candy, 8 my posts) and the screen it opens. */
    private static android.app.Fragment open(MainActivity main, int button, String tag) throws Exception {
        // The number is shifted by 5 into the array, so anything outside 5 to 8 throws
        // ArrayIndexOutOfBoundsException; the returned screen may still be loading, as only 300 ms
        // pass.
        ActivityMainBindingImpl menu = (ActivityMainBindingImpl) main.binding;
        View[] buttons = {menu.mboundView5, menu.mboundView6, menu.mboundView7, menu.mboundView8};
        buttons[button - 5].performClick();
        AppRunner.idle(300);
        return main.findFragment(tag);
    }


    private static String shown(View view) {
        // Texts are joined with newlines so contains checks work across the whole screen.
        return String.join("\n", AppRunner.texts(view));
    }

    private static int count(View view, String prefix) {
        // The prefix is matched against each text's start, so an empty prefix counts every text.
        return (int) AppRunner.texts(view).stream().filter(text -> text.startsWith(prefix)).count();
    }
}
