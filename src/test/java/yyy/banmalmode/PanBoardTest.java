/*
 * Runs MainActivity's pan board against a test server with two users: the app's own user, signed
 * up for one area, and other, who writes to the server directly. open seeds pans in an area and
 * signs the app's user up there. It then starts the activity and waits for the websocket
 * subscription to pan/area. rows, row and shows read the recycler's rows through their list
 * bindings. Each test uses its own area number because pans outlive a test on the server, and
 * closeSocket closes the board's socket after every test.
 */
package yyy.banmalmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.board.BanmalPanFragment;
import app.databinding.ViewListPanBindingImpl;
import app.adapter.holder.PanViewHolder;
import yyy.banmalmode.activity.MainActivity;

/** The pan board, MainActivity's first screen: the app's user on it, another user on another phone. */
@RunWith(RobolectricTestRunner.class)
public class PanBoardTest {
    private MainActivity main;
    private BanmalPanFragment board;
    /**
     * JUnit makes a new instance per test, so other is signed up at most once per test and reused
     * by open.
     */
    private String other;

    /**
     * The other user writes these pans in area, then the app opens its pan board as a new user of that area (each
     * test has an area of its own, as the server's pans outlive a test).
     */
    private void open(int area, String... earlier) throws Exception {
        AppRunner.startServer();
        // Only signed up when null, so a test that made other before calling open keeps the same
        // author.
        if (other == null) {
            other = AppRunner.signUp("password2");
        }
        for (String text : earlier) {
            write(other, area, text);
        }
        // The address includes the area, so each area gets an account of its own, signed up in
        // that area.
        Application.userToken = AppRunner.signUp("pan" + area + "@test.kr", "password1", area);
        main = (MainActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        board = (BanmalPanFragment) main.findFragment("TAG_FRAGMENT_BANMALPAN");
        // The subscription must be in place before rows are counted; by then every pan written
        // earlier is listed.
        assertTrue(AppRunner.subscribed("pan/" + area, true, 5000));
        assertEquals(earlier.length, rows().size());
    }

    @After
    public void closeSocket() {
        // board stays null if open never ran, so only a test that opened the board closes its
        // socket.
        if (board != null && board.socket != null) {
            board.socket.close("bye", 1000);
        }
    }

    private static JSONObject write(String token, int area, String text) throws Exception {
        return AppRunner.post("pan/write", token, new JSONObject().put("locationNo", area).put("panContent", text));
    }

    /** The rows the list shows, top to bottom. */
    private List<ViewListPanBindingImpl> rows() {
        // The recycler's first child holds the rows; each row's holder is a PanViewHolder whose
        // binding is cast to the list binding.
        ViewGroup list = (ViewGroup) board.binding.panRecyclerView.getChildAt(0);
        List<ViewListPanBindingImpl> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((ViewListPanBindingImpl) ((PanViewHolder) RecyclerView.getChildViewHolderInt(list.getChildAt(i))).binding);
        }
        return rows;
    }

    private String row(int i) {
        return String.join(" ", AppRunner.texts(rows().get(i).getRoot()));
    }

    private boolean shows(int count, String text) {
        // True only when there are exactly count rows and the last contains text, which also
        // checks that a new pan lands at the bottom.
        return rows().size() == count && row(count - 1).contains(text);
    }

    private void send(String text) {
        board.binding.panEditText.setText(text);
        board.binding.writeButton.performClick();
    }

    private void confirm() {
        // performClick returns true only when the agree button has a click listener to run.
        assertTrue(main.findFragment("TAG_FRAGMENT_ALERT").getView().findViewById(R.id.alertAgreeBtn).performClick());
    }

    @Test
    public void theUsersAreaOpensOldestFirstScrolledToTheEndAndAnotherAreaLoadsItsOwnPans() throws Exception {
        AppRunner.startServer();
        other = AppRunner.signUp("password2");
        // A pan in area 2, written before area 21 opens, must load later when the area is
        // switched.
        write(other, 2, "경기 반말");
        open(21, "하나", "둘", "셋", "넷", "다섯", "여섯");

        assertEquals("수원시", board.binding.areaButton.getText().toString());
        SpinnerAdapter areas = board.binding.areaSpinner.getAdapter();
        // The area button shows area 21's name, and the spinner offers three areas.
        assertEquals(3, areas.getCount());
        assertTrue(row(0).contains("하나"));
        assertTrue(row(5).contains("여섯"));
        RecyclerView list = board.binding.panRecyclerView;
        assertTrue(list.getScrollY() > 0);
        // The list opens scrolled to its end: scrollY equals the rows' height minus the recycler's
        // height.
        assertEquals(list.getChildAt(0).getHeight() - list.getHeight(), list.getScrollY());

        board.binding.areaButton.performClick();
        // Spinner position 1 is area 2, which loads its one pan and moves the subscription from
        // pan/21 to pan/2.
        board.binding.areaSpinner.setSelection(1);
        assertTrue(AppRunner.idleUntil(() -> shows(1, "경기 반말"), 5000));
        assertEquals("경기", board.binding.areaButton.getText().toString());
        assertTrue(AppRunner.subscribed("pan/2", true, 5000));
        assertTrue(AppRunner.subscribed("pan/21", false, 5000));

        write(other, 21, "수원 새 반말");
        write(other, 2, "경기 새 반말");
        // The new pan in area 21 is not shown; only area 2's new pan adds a second row.
        assertTrue(AppRunner.idleUntil(() -> shows(2, "경기 새 반말"), 5000));
    }

    @Test
    public void aWrittenPanArrivesOverTheAreasWebsocketAndSoDoesTheOtherUsersAnswer() throws Exception {
        open(12);

        send("안녕 반말");
        assertTrue(AppRunner.idleUntil(() -> shows(1, "안녕 반말"), 5000));
        // A successful send empties the input.
        assertEquals("", board.binding.panEditText.getText().toString());
        // The other user reads the server's list for area 12 to confirm the pan was stored with
        // its text.
        JSONObject mine = AppRunner.post("pan/list", other, new JSONObject().put("locationNo", 12)).getJSONArray("data").getJSONObject(0);
        assertEquals("안녕 반말", mine.getString("panContent"));

        // The socket's thread hands each change to the main thread, which alone changes the bound list.
        write(other, 12, "응 안녕");
        Thread.sleep(500);
        // While the main looper has not run, panItems still holds one pan even though the socket
        // has already received the new one.
        assertEquals(1, board.panItems.size());
        assertTrue(AppRunner.idleUntil(() -> shows(2, "응 안녕"), 5000));
    }

    @Test
    public void anEmptyTextSendsNothingAndARefusedCheckAsksBeforeTheWrite() throws Exception {
        open(13);
        int toasts = ShadowToast.shownToastCount();
        send("");
        AppRunner.idle(500);
        // An empty text shows no toast and writes nothing on the server.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(0, AppRunner.post("pan/list", other, new JSONObject().put("locationNo", 13)).getJSONArray("data").length());

        for (String text : new String[] {"하나", "둘", "셋"}) {
            // Three pans written directly for the app's user make the next send raise an alert
            // instead of writing.
            write(Application.userToken, 13, text);
        }
        assertTrue(AppRunner.idleUntil(() -> shows(3, "셋"), 5000));
        send("넷");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.shown(main).contains("오늘 무료 반말 3개를 다 썼어요"), 5000));
        // The fourth pan is not written until the alert is agreed to.
        assertEquals(3, rows().size());
        confirm();
        assertTrue(AppRunner.idleUntil(() -> shows(4, "넷"), 5000));
    }

    @Test
    public void likeDeleteAndReportChangeThePanInPlace() throws Exception {
        open(14, "남의 반말");
        write(Application.userToken, 14, "내 반말");
        assertTrue(AppRunner.idleUntil(() -> shows(2, "내 반말"), 5000));
        // Another user's pan shows report and hides delete; the user's own pan shows delete and
        // hides report.
        assertEquals(View.VISIBLE, rows().get(0).panReportImageView.getVisibility());
        assertEquals(View.GONE, rows().get(0).panDeleteImageView.getVisibility());
        assertEquals(View.GONE, rows().get(1).panReportImageView.getVisibility());
        assertEquals(View.VISIBLE, rows().get(1).panDeleteImageView.getVisibility());

        // Index 0 of the other user's list is the app user's pan, the newer of the two.
        int mine = AppRunner.post("pan/list", other, new JSONObject().put("locationNo", 14)).getJSONArray("data").getJSONObject(0).getInt("panNo");
        Object unliked = board.panItems.get(1);
        AppRunner.post("pan/like", other, new JSONObject().put("panNo", mine));
        Thread.sleep(500);
        // A like from elsewhere changes the pan in place: the same object is still at index 1
        // before the main thread shows the new count.
        assertTrue(unliked == board.panItems.get(1));
        assertTrue(AppRunner.idleUntil(() -> "1".equals(rows().get(1).panLikeCntTextView.getText().toString()), 5000));

        // Clicking the end layout of the other user's pan likes it, raising its count to 1 and
        // switching its icon on.
        rows().get(0).panEndLayout.performClick();
        assertTrue(AppRunner.idleUntil(() -> "1".equals(rows().get(0).panLikeCntTextView.getText().toString()), 5000));
        assertEquals(R.drawable.icon_favorites_on, shadowOf(rows().get(0).favoriteIconView.getDrawable()).getCreatedFromResId());

        rows().get(1).panDeleteImageView.performClick();
        assertTrue(AppRunner.idleUntil(() -> row(1).contains("삭제된 반말입니다"), 5000));
        assertEquals(View.GONE, rows().get(1).panDeleteImageView.getVisibility());
        // The deleted pan keeps its row, so there are still two rows.
        assertEquals(2, rows().size());

        // Reporting asks first; the toast comes only after agree.
        rows().get(0).panReportImageView.performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.shown(main).contains(main.getString(R.string.more_report_alert_ment)), 5000));
        confirm();
        assertTrue(AppRunner.idleUntil(() -> "신고했습니다".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void aLikeOnAPanItsAuthorRemovedShowsTheServersError() throws Exception {
        open(15, "곧 지울 반말");
        int no = AppRunner.post("pan/list", other, new JSONObject().put("locationNo", 15)).getJSONArray("data").getJSONObject(0).getInt("panNo");
        AppRunner.post("pan/delete", other, new JSONObject().put("panNo", no));
        // The author's deletion on the server reaches the open list and changes the row in place.
        assertTrue(AppRunner.idleUntil(() -> row(0).contains("삭제된 반말입니다"), 5000));

        rows().get(0).panLikeCntTextView.performClick();
        // A like on the removed pan gets the server's 404 as a result error toast.
        assertTrue(AppRunner.idleUntil(() -> "결과 에러 resultCode :404".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void blockingAnAuthorReloadsTheAreaWithoutTheirPans() throws Exception {
        open(22, "막말");
        String third = AppRunner.signUp("password3");
        write(third, 22, "고운 말");
        assertTrue(AppRunner.idleUntil(() -> shows(2, "고운 말"), 5000));

        // A long click on the author's gender icon asks whether to block that author.
        rows().get(0).panGenderImageView.performLongClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.shown(main).contains(main.getString(R.string.block_alert_ment)), 5000));
        confirm();
        // After agreeing, the area reloads with only the third user's pan.
        assertTrue(AppRunner.idleUntil(() -> shows(1, "고운 말"), 5000));
        assertTrue(AppRunner.idleUntil(() -> "차단했습니다. 이제 이 사용자의 글은 보이지 않습니다".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void leavingTheScreenClosesItsWebsocket() throws Exception {
        open(23);
        main.findViewById(R.id.boardBtn).performClick();
        // The board button removes the pan board, after which the server no longer sees a
        // subscription to pan/23.
        assertTrue(AppRunner.subscribed("pan/23", false, 5000));
        assertEquals(null, main.findFragment("TAG_FRAGMENT_BANMALPAN"));
    }
}
