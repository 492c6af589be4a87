/*
 * End-to-end tests of the board screens. Each test gets its own StubServer and two fresh accounts,
 * the app's user and other, and other's writes go through AppRunner.post as a second phone's
 * would. Tests open the list through the main screen's button and a post by tapping a row, then
 * wait with AppRunner.idleUntil for server answers and socket messages to reach the bound views.
 * The helpers read rows and tabs by child position, so they depend on the layouts: a bound list's
 * first child holds the rows, and each tab's first child is the view that gets tapped.
 */
package yyy.banmalmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.board.BoardDetailFragment;
import app.board.BoardListFragment;
import app.databinding.ViewListBoardCommentBindingImpl;
import app.message.MessageSender;
import server.StubServer;
import yyy.banmalmode.activity.MainActivity;

/** The board list, a post, its comments: the app's user on one side, another phone (other) on the other. */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {
    MainActivity main;
    /**
     * The second account's session token; its posts, comments and deletes come from outside the
     * app.
     */
    String other;
    StubServer server;

    /** A server of its own, so that no other test's posts show in the lists. */
    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // Replaces any URL that AppRunner.startServer set, so the app talks only to this test's
        // server.
        Application.baseUrl = Application.apiUrl = Application.apiHost = "http://127.0.0.1:" + server.start(0);
        // Both accounts exist before MainActivity starts, and the main screen comes up as the
        // first of them.
        Application.userToken = AppRunner.signUp("password1");
        other = AppRunner.signUp("password2");
        // Built through create, start and resume with no looper idling, so board() does the
        // waiting.
        main = (MainActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after each test, so the next test starts from an empty server.
        server.stop();
    }

    @Test
    public void theListShowsTabsAndPagesAndATapOpensAPost() throws Exception {
        // Eleven posts in tab 1, one more than the first page shows, so scrolling must fetch a
        // second page holding one.
        for (int i = 0; i <= 10; i++) {
            AppRunner.writePost(other, 1, "free" + i);
        }
        AppRunner.writePost(other, 2, "love");
        BoardListFragment list = board();

        assertEquals(Arrays.asList("자유", "연애", "고민", "유머"), AppRunner.texts(list.binding.tabLayout));
        assertTrue(tab(list, 0).isSelected());
        assertEquals(10, rows(list.binding.recyclerView).getChildCount());
        // Newest first: free10 was written last and heads the list.
        assertEquals("free10", title(list, 0));

        // Scrolling far past the end loads the next page, and its one row is appended to the ten.
        list.binding.recyclerView.scrollTo(0, 100000);
        assertTrue(AppRunner.idleUntil(() -> rows(list.binding.recyclerView).getChildCount() == 11, 5000));
        assertEquals("free0", title(list, 10));
        // With all eleven shown, the list records that no page is left.
        assertFalse(list.hasNextPage);

        tab(list, 1).performClick();
        // Tab 1 is the second tab, and its list holds only the love post.
        assertTrue(AppRunner.idleUntil(() -> rows(list.binding.recyclerView).getChildCount() == 1 && "love".equals(title(list, 0)), 5000));
        assertTrue(tab(list, 1).isSelected());
        assertFalse(tab(list, 0).isSelected());

        // A tab tapped while another still loads: only the last one's boards show.
        tab(list, 0).performClick();
        tab(list, 1).performClick();
        // Waits for tab 1's answer, then idles more so that a late answer for the earlier tap
        // would have time to show and break the count below.
        assertTrue(AppRunner.idleUntil(() -> "love".equals(title(list, 0)), 5000));
        AppRunner.idle(500);
        assertEquals(1, rows(list.binding.recyclerView).getChildCount());
        assertTrue(tab(list, 1).isSelected());

        BoardDetailFragment post = open(0);
        // The post screen shows the second tab's label, the tab the post was written in.
        assertEquals("연애", post.binding.tabText.getText().toString());
    }

    @Test
    public void anotherPhonesPostsCommentsAndDeletesReachTheOpenListAndPullingReloadsIt() throws Exception {
        // Written before the list opens, so the first page loads it rather than a socket message.
        int old = AppRunner.writePost(other, 1, "old");
        BoardListFragment list = board();

        // The socket's thread hands each change to the main thread, which alone changes the bound list.
        int fresh = AppRunner.writePost(other, 1, "fresh");
        // Gives the socket message real time to arrive; the size check that follows shows the list
        // didn't change before the main looper ran.
        Thread.sleep(500);
        assertEquals(1, list.boardItems.size());
        assertTrue(AppRunner.idleUntil(() -> "fresh".equals(title(list, 0)), 5000));
        // The row's item object is kept so it can be compared once the comment message has
        // arrived.
        Object uncommented = list.boardItems.get(0);
        AppRunner.post("comment/write", other, new JSONObject().put("boardNo", fresh).put("commentContent", "hi"));
        Thread.sleep(500);
        // Still the same object, because the comment update, like the new post, waits for the main
        // looper.
        assertTrue(uncommented == list.boardItems.get(0));
        // After idling, the row's texts include the comment count of 1.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(row(list, 0)).contains("1"), 5000));
        AppRunner.post("board/delete", other, new JSONObject().put("boardNo", old));
        // The deleted post, now second under fresh, keeps its row but shows the deleted-post
        // title.
        assertTrue(AppRunner.idleUntil(() -> "삭제된 게시글입니다".equals(title(list, 1)), 5000));
        // Deleted titles are drawn in #999999.
        assertEquals(Color.parseColor("#999999"), titleView(list, 1).getCurrentTextColor());

        // The pull reloads from the server, which no longer lists the deleted post, so one row
        // remains and the spinner stops.
        AppRunner.pull(list.binding.swipeRefresh);
        assertTrue(AppRunner.idleUntil(() -> rows(list.binding.recyclerView).getChildCount() == 1, 5000));
        assertEquals("fresh", title(list, 0));
        assertFalse(list.binding.swipeRefresh.isRefreshing());
    }

    @Test
    public void aPostShowsItsContentImagesLikesAndBookmarksAndTheirChangesArriveLive() throws Exception {
        // An image the stub server serves; the post carries two copies of it, joined by a comma.
        String image = Application.baseUrl + "/images/gender_1.png";
        int no = AppRunner.post("board/write", other, new JSONObject().put("boardTabNo", 1).put("boardTitle", "title")
                .put("boardContent", "content").put("boardImageList", image + "," + image)).getJSONObject("data").getInt("boardNo");
        BoardListFragment list = board();
        List<String> row = AppRunner.texts(row(list, 0));
        BoardDetailFragment post = open(0);

        // Compares the post screen's first twelve texts with the bracketed hint entries removed;
        // row.get(2) and row.get(1) are texts from the list row, expected here in swapped order.
        assertEquals(Arrays.asList("자유", "0", "title", row.get(2), row.get(1), "조회", "1", "content", "0", "댓글", "0"),
                AppRunner.texts(post.binding.getRoot()).subList(0, 12).stream().filter(t -> !t.startsWith("[")).toList());
        assertEquals(Color.parseColor("#333333"), post.binding.contentText.getCurrentTextColor());
        // Each image view has a drawable once its load completes.
        assertTrue(AppRunner.idleUntil(() -> post.binding.addImageLayout.getChildCount() == 2 && image(post.binding.addImageLayout, 0) != null
                && image(post.binding.addImageLayout, 1) != null, 5000));

        post.binding.likeButton.performClick();
        assertTrue(AppRunner.idleUntil(() -> "1".equals(post.binding.likeCountText.getText().toString()), 5000));
        // getCreatedFromResId tells which drawable resource the shadow was made from.
        assertEquals(R.drawable.icon_favorites_on, shadowOf(post.binding.likeButton.getDrawable()).getCreatedFromResId());
        AppRunner.post("board/like", other, new JSONObject().put("boardNo", no));
        // The other phone's like reaches the open post as a message and raises the count to 2
        // without any tap here.
        assertTrue(AppRunner.idleUntil(() -> "2".equals(post.binding.likeCountText.getText().toString()), 5000));
        assertEquals(R.drawable.icon_favorites_on, shadowOf(post.binding.likeButton.getDrawable()).getCreatedFromResId());
        // Every action of the post shares one subscription: a new one before the last answer would be dropped with it.
        assertTrue(AppRunner.idleUntil(() -> post.listDisposable.isDisposed(), 5000));
        // A second tap by the same user withdraws the like, so 2 drops to 1 and the icon turns
        // off.
        post.binding.likeButton.performClick();
        assertTrue(AppRunner.idleUntil(() -> "1".equals(post.binding.likeCountText.getText().toString()), 5000));
        assertEquals(R.drawable.icon_favorites_off, shadowOf(post.binding.likeButton.getDrawable()).getCreatedFromResId());

        assertTrue(AppRunner.idleUntil(() -> post.listDisposable.isDisposed(), 5000));
        post.binding.bookmarkImage.performClick();
        assertTrue(AppRunner.idleUntil(() -> "1".equals(post.binding.bookmarkCountText.getText().toString()), 5000));
        assertEquals(R.drawable.icon_bookmark_on, shadowOf(post.binding.bookmarkImage.getDrawable()).getCreatedFromResId());

        assertTrue(AppRunner.idleUntil(() -> post.listDisposable.isDisposed(), 5000));
        post.binding.refreshButton.performClick();
        // Refresh fetches the post again: hitText goes from 1 to 2, and the image layout still
        // holds two children, so it is rebuilt rather than added to.
        assertTrue(AppRunner.idleUntil(() -> "2".equals(post.binding.hitText.getText().toString()), 5000));
        assertEquals(2, post.binding.addImageLayout.getChildCount());
    }

    @Test
    public void theMenuDeletesOnesOwnPostAndReportsOrBlocksAnothers() throws Exception {
        // mine is written first, so it sits second in the newest-first list, and open(1) is the
        // user's own post.
        AppRunner.writePost(Application.userToken, 1, "mine");
        AppRunner.writePost(other, 1, "theirs");
        BoardListFragment list = board();

        BoardDetailFragment post = open(1);
        // On one's own post, the menu lists only delete and cancel.
        choose(post, R.string.more_delete, R.string.more_delete, R.string.cancel);
        // The open post and its list row both change to the deleted-post title.
        assertTrue(AppRunner.idleUntil(() -> "삭제된 게시글입니다".equals(post.binding.titleText.getText().toString()), 5000));
        assertTrue(AppRunner.idleUntil(() -> "삭제된 게시글입니다".equals(title(list, 1)), 5000));
        post.binding.backButton.performClick();
        AppRunner.idle(300);

        BoardDetailFragment theirs = open(0);
        // Another's post offers report, block and cancel.
        choose(theirs, R.string.more_report, R.string.more_report, R.string.more_block, R.string.cancel);
        // showedToast matches any toast shown during the test, not only the latest one.
        assertTrue(AppRunner.idleUntil(() -> ShadowToast.showedToast("신고했습니다"), 5000));

        choose(theirs, R.string.more_block, R.string.more_report, R.string.more_block, R.string.cancel);
        // Blocking closes the post screen, and the list ends up with no rows at all.
        assertTrue(AppRunner.idleUntil(() -> main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_BOARD_VIEW") == null, 5000));
        assertTrue(ShadowToast.showedToast("차단한 사용자의 게시글 입니다"));
        assertTrue(AppRunner.idleUntil(() -> rows(list.binding.recyclerView).getChildCount() == 0, 5000));
    }

    @Test
    public void commentsRepliesLikesAndDeletesShowAgainWhenTheCommentMessageArrives() throws Exception {
        int no = AppRunner.writePost(other, 1, "talk");
        AppRunner.post("comment/write", other, new JSONObject().put("boardNo", no).put("commentContent", "first"));
        BoardListFragment list = board();
        BoardDetailFragment post = open(0);
        // The comment rows are captured once, and the same ViewGroup is checked as rows arrive.
        ViewGroup comments = rows(post.binding.commentRecyclerView);
        assertEquals(1, comments.getChildCount());

        // Sending an empty field only shows a toast, and the count stays at 1.
        post.binding.commentSendButton.performClick();
        AppRunner.idle(500);
        assertEquals(main.getString(R.string.comment_content_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("1", post.binding.commentCountText.getText().toString());

        post.binding.commentEditText.setText("mine");
        post.binding.commentSendButton.performClick();
        // The send is done when the new row shows and the field has been cleared.
        assertTrue(AppRunner.idleUntil(() -> comments.getChildCount() == 2 && post.binding.commentEditText.length() == 0, 5000));

        // Each row's generated binding is stored in the view's dataBinding tag, which gives typed
        // access to its views.
        ViewListBoardCommentBindingImpl first = (ViewListBoardCommentBindingImpl) comments.getChildAt(0).getTag(R.id.dataBinding);
        first.replyButton.performClick();
        // The reply bar becomes visible and names the first comment's author, followed by a fixed
        // string.
        assertEquals(View.VISIBLE, post.binding.reCommentNicknameLayout.getVisibility());
        assertEquals(first.nicknameText.getText() + " " + main.getString(R.string.re_comment_nickname_ment), post.binding.reCommentNicknameText.getText().toString());
        post.binding.commentEditText.setText("reply");
        post.binding.commentSendButton.performClick();
        // A reply lands in the comment's own nested list, and the reply bar hides again.
        assertTrue(AppRunner.idleUntil(() -> rows(first.recyclerView).getChildCount() == 1
                && post.binding.reCommentNicknameLayout.getVisibility() == View.GONE, 5000));
        ViewListBoardCommentBindingImpl reply = (ViewListBoardCommentBindingImpl) rows(first.recyclerView).getChildAt(0).getTag(R.id.dataBinding);
        assertEquals("reply", reply.contentText.getText().toString());
        // The count reaches 3 (first, mine and the reply), so replies are counted too.
        assertEquals("3", post.binding.commentCountText.getText().toString());

        String image = Application.baseUrl + "/images/gender_0.png";
        // Another phone's comment with an image arrives through the comment message and shows as
        // the third row.
        AppRunner.post("comment/write", other, new JSONObject().put("boardNo", no).put("commentContent", "look").put("commentImg", image));
        assertTrue(AppRunner.idleUntil(() -> comments.getChildCount() == 3, 5000));
        ViewListBoardCommentBindingImpl look = (ViewListBoardCommentBindingImpl) comments.getChildAt(2).getTag(R.id.dataBinding);
        assertTrue(AppRunner.idleUntil(() -> look.thumbnailImage.getDrawable() != null, 5000));

        // Tapping the comment body likes it.
        first.contentLayout.performClick();
        assertTrue(AppRunner.idleUntil(() -> "1".equals(first.likeCountText.getText().toString()), 5000));
        // The delete icon shows only on the user's own comments: it is hidden on other's first
        // comment and shown on the reply.
        assertEquals(View.GONE, first.deleteImage.getVisibility());
        assertEquals(View.VISIBLE, reply.deleteImage.getVisibility());
        reply.deleteImage.performClick();
        // A deleted reply keeps its row with the deleted-comment text, and the total stays at 3.
        assertTrue(AppRunner.idleUntil(() -> "삭제된 댓글입니다".equals(reply.contentText.getText().toString()), 5000));
        assertEquals("3", post.binding.commentCountText.getText().toString());
    }

    @Test
    public void theBackButtonClosesThePostAndEverySocketItOpened() throws Exception {
        AppRunner.writePost(other, 1, "post");
        board();
        BoardDetailFragment post = open(0);
        // The socket from the first open; a refresh must replace it with a new one.
        MessageSender opened = post.messageSender;
        post.binding.refreshButton.performClick();
        assertTrue(AppRunner.idleUntil(() -> post.messageSender != opened, 5000));

        long now = SystemClock.uptimeMillis();
        // A full back key press, down then up, is sent through the activity.
        main.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        main.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        assertTrue(AppRunner.idleUntil(() -> main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_BOARD_VIEW") == null, 5000));
        // Back closes only the post, and the board list stays.
        assertNotNull(main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_BOARD"));
        // OkHttp answers false to close() on a socket already closing.
        assertFalse(opened.close(null, 1000));
        // The socket the refresh opened must be closed too, not only the first one.
        assertFalse(post.messageSender.close(null, 1000));
    }

    // ---- helpers ----


    BoardListFragment board() throws Exception {
        // Waits until the list fragment exists and its tabs are built, then gives its first page
        // 300 ms more.
        main.binding.boardButton.performClick();
        // A one-element array lets the lambda hand out the fragment it found, since lambdas can
        // capture only effectively final locals.
        BoardListFragment[] list = new BoardListFragment[1];
        assertTrue(AppRunner.idleUntil(() -> (list[0] = (BoardListFragment) main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_BOARD")) != null
                && list[0].binding.tabLayout.getChildCount() > 0, 5000));
        AppRunner.idle(300);
        return list[0];
    }

    BoardDetailFragment open(int index) throws Exception {
        BoardListFragment list = (BoardListFragment) main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_BOARD");
        row(list, index).performClick();
        BoardDetailFragment[] post = new BoardDetailFragment[1];
        // The open is done once the post's title is bound and its message socket exists.
        assertTrue(AppRunner.idleUntil(() -> (post[0] = (BoardDetailFragment) main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_BOARD_VIEW")) != null
                && post[0].binding.titleText.length() > 0 && post[0].messageSender != null, 5000));
        AppRunner.idle(300);
        return post[0];
    }

    /** Opens the post's menu, checks its entries and picks one, then confirms the alert. */
    void choose(BoardDetailFragment post, int pick, int... entries) throws Exception {
        post.binding.moreButton.performClick();
        AppRunner.idle(100);
        android.widget.SpinnerAdapter items = post.binding.boardSpinner.getAdapter();
        assertEquals(entries.length, items.getCount());
        for (int i = 0; i < entries.length; i++) {
            assertEquals(main.getString(entries[i]), items.getItem(i));
            // The matching entry is picked through setSelection, while the loop still checks every
            // entry in order.
            if (entries[i] == pick) {
                post.binding.boardSpinner.setSelection(i);
            }
        }
        android.app.Fragment[] alert = new android.app.Fragment[1];
        // The chosen action shows an alert fragment, which is confirmed by tapping its agree text.
        assertTrue(AppRunner.idleUntil(() -> (alert[0] = main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_ALERT")) != null, 3000));
        assertTrue(AppRunner.click(alert[0].getView(), main.getString(R.string.agree)));
        assertTrue(AppRunner.idleUntil(() -> main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_ALERT") == null, 3000));
    }


    static ViewGroup rows(View recycler) {
        // The bound list view's first child holds the rows, so its child count is the number of
        // rows laid out.
        return (ViewGroup) ((ViewGroup) recycler).getChildAt(0);
    }

    static View tab(BoardListFragment list, int index) {
        // Each tab is a container whose first child is the view that gets tapped and selected.
        return ((ViewGroup) list.binding.tabLayout.getChildAt(index)).getChildAt(0);
    }

    static View row(BoardListFragment list, int index) {
        return rows(list.binding.recyclerView).getChildAt(index);
    }

    static TextView titleView(BoardListFragment list, int index) {
        View row = row(list, index);
        // Null when no row is laid out at this position, so waits can poll before the rows exist.
        return row == null ? null : (TextView) row.findViewById(R.id.boardListTitleTextView);
    }

    static String title(BoardListFragment list, int index) {
        TextView title = titleView(list, index);
        return title == null ? null : title.getText().toString();
    }

    static Object image(ViewGroup images, int index) {
        // Each image sits in a wrapper, and its first child's drawable stays null until the load
        // ends.
        return ((ImageView) ((ViewGroup) images.getChildAt(index)).getChildAt(0)).getDrawable();
    }
}
