/*
 * Exercises writing board posts and comments with images against a StubServer on a free local
 * port, with the app's image picker reading from the MediaStore provider nested here. setUp points
 * Application's three URLs at that server, signs up a user, writes three PNG files of different
 * sizes and times into external storage, registers the provider under the authority "media" and
 * starts MainActivity; tearDown stops the server. Each test opens screens through the board, write
 * and picker helpers, which click a button and then poll AppRunner.idleUntil until the fragment
 * with the matching tag shows its content. Grid positions and expected files all follow from the
 * provider listing files newest first.
 */
package yyy.banmalmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.board.BoardDetailFragment;
import app.board.BoardListFragment;
import app.board.BoardWriteFragment;
import app.board.SelectImageFragment;
import app.databinding.FragmentBoardBindingImpl;
import app.databinding.FragmentBoardViewBindingImpl;
import app.databinding.ViewListBoardCommentBindingImpl;
import app.databinding.FragmentSelectImageBindingImpl;
import app.databinding.FragmentBoardWriteBindingImpl;
import server.StubServer;
import yyy.banmalmode.activity.MainActivity;

/** Writing a post with its tab and images, and a comment's image, picked from the phone's own images. */
@RunWith(RobolectricTestRunner.class)
public class WriteBoardTest {
    /**
     * Every fragment is looked up by tag through this activity's getFragmentManager.
     */
    MainActivity main;
    StubServer server;
    /** The phone's images, newest first: two taken by the camera, one screenshot between them. */
    File[] photos = new File[3];

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // start(0) lets the server take any free port, and the number it returns builds the one
        // URL that baseUrl, apiUrl and apiHost all share.
        Application.baseUrl = Application.apiUrl = Application.apiHost = "http://127.0.0.1:" + server.start(0);
        // The signed-up user's token is sent with every request the app and AppRunner make here.
        Application.userToken = AppRunner.signUp("password1");
        // The bytes of an image the server hands out become the content of each fake photo.
        try (InputStream in = new URL(Application.baseUrl + "/images/gender_1.png").openStream()) {
            byte[] png = in.readAllBytes();
            for (int i = 0; i < 3; i++) {
                // i = 1 goes to Pictures/Screenshots/s1.png, and i = 0 and 2 go to
                // DCIM/Camera/c0.png and c2.png, so the provider sees two folders, Camera and
                // Screenshots.
                photos[i] = new File(Environment.getExternalStorageDirectory(), (i == 1 ? "Pictures/Screenshots/s" : "DCIM/Camera/c") + i + ".png");
                photos[i].getParentFile().mkdirs();
                // Arrays.copyOf pads file i with i extra zero bytes, so the three files differ in
                // size and content; photos[2] is two bytes longer than the PNG, which lets the
                // upload check match it alone.
                Files.write(photos[i].toPath(), Arrays.copyOf(png, png.length + i));
                // Times of 3e9, 2e9 and 1e9 ms make photos[0] the newest and photos[2] the oldest,
                // so the picker grid shows them as cells 0, 1 and 2.
                photos[i].setLastModified(1_000_000_000L * (3 - i));
            }
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        // Registered under "media", the platform MediaStore's authority, so the app's image
        // queries reach the nested provider.
        Robolectric.buildContentProvider(MediaStore.class).create(info);
        main = (MainActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aPostIsWrittenInTheTabChosenFromTheListAndShowsInThatTab() throws Exception {
        BoardListFragment list = board();
        BoardWriteFragment write = write(list);
        FragmentBoardWriteBindingImpl form = (FragmentBoardWriteBindingImpl) write.binding;
        // Before any choice the form shows the first tab, and its list of tabs stays hidden until
        // the tab row is tapped.
        assertEquals("자유", form.writeBoardTabTextView.getText().toString());
        assertEquals(View.GONE, form.boardTabSelectLayout.getVisibility());

        form.mBoardTabLayout.performClick();
        // Four tabs, each row giving a name followed by a line describing it, so eight texts in
        // order.
        assertEquals(Arrays.asList("자유", "아무 이야기나 반말로", "연애", "연애와 썸 이야기", "고민", "털어놓고 싶은 고민", "유머", "웃긴 이야기"),
                AppRunner.texts(form.boardTabSelectLayout));
        // Row 1 is the second tab; choosing it hides the list again and puts its name in the form.
        form.boardTabSelectLayout.getChildAt(1).performClick();
        assertEquals(View.GONE, form.boardTabSelectLayout.getVisibility());
        assertEquals("연애", form.writeBoardTabTextView.getText().toString());

        form.writeTitleEditText.setText("first love");
        form.writeContentEditText.setText("a story");
        form.writeSubmitBtn.performClick();
        // The write fragment leaves the manager once the post has been sent and accepted.
        assertTrue(AppRunner.idleUntil(() -> main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_BOARD_WRITE") == null, 5000));
        // Tab index 1 matches row 1 chosen above, and the new post must come first there.
        BoardTest.tab(list, 1).performClick();
        assertTrue(AppRunner.idleUntil(() -> "first love".equals(BoardTest.title(list, 0)), 5000));
    }

    @Test
    public void aPostWithTwoOfThePhonesImagesIsWrittenAndReadBack() throws Exception {
        BoardListFragment list = board();
        BoardWriteFragment write = write(list);
        SelectImageFragment picker = picker(((FragmentBoardWriteBindingImpl) write.binding).mImageSelectLayout);
        ViewGroup cells = cells(picker);
        // All three files show, from both folders, in the newest-first order set up in setUp.
        assertEquals(3, cells.getChildCount());
        // Checking every cell attaches photos[0], photos[1] and photos[2] in that order.
        for (int i = 0; i < 3; i++) {
            cells.getChildAt(i).performClick();
        }
        ((FragmentSelectImageBindingImpl) picker.binding).doneButton.performClick();
        ViewGroup strip = write.binding.writeAddImageLayout;
        // Polls until three thumbnails are in the strip and the last one has its drawable loaded.
        assertTrue(AppRunner.idleUntil(() -> strip.getChildCount() == 3 && image(strip, 2) != null, 5000));
        assertEquals("3", write.binding.writeImageLengthTextView.getText().toString());
        assertEquals(View.VISIBLE, write.binding.writeAddImageScrollView.getVisibility());
        // Waits for the loading layout to hide before sizes and URLs are read.
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.loadingLayout).getVisibility() == View.GONE, 5000));
        // Each attachment shows as an 80 dp thumbnail, side by side in the strip.
        View first = ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
        // 80 dp in pixels: at density 1.5, for example, 80 × 1.5 = 120 px after rounding; the
        // height must match, so the thumbnail is square.
        assertEquals(Math.round(80 * main.getResources().getDisplayMetrics().density), first.getWidth());
        assertEquals(first.getHeight(), first.getWidth());

        ((ViewGroup) strip.getChildAt(1)).getChildAt(1).performClick();
        // The tap on child 1 of the second thumbnail removed that attachment, photos[1], so two
        // remain and the count reads 2.
        assertEquals(2, strip.getChildCount());
        assertEquals("2", write.binding.writeImageLengthTextView.getText().toString());
        // With photos[1] gone, imageUrls holds photos[0]'s upload first and photos[2]'s second,
        // which is why index 1 is checked against photos[2].
        List<String> urls = new ArrayList<>(write.imageUrls);
        try (InputStream in = new URL(urls.get(1)).openStream()) {
            // The served file must equal photos[2] byte for byte; its two padding bytes tell it
            // apart from the others.
            assertTrue(Arrays.equals(Files.readAllBytes(photos[2].toPath()), in.readAllBytes()));
        }

        write.binding.writeTitleEditText.setText("look");
        write.binding.writeContentEditText.setText("two photos");
        write.binding.writeSubmitBtn.performClick();
        // The new post must top the list once it is saved.
        assertTrue(AppRunner.idleUntil(() -> "look".equals(BoardTest.title(list, 0)), 5000));
        BoardTest.row(list, 0).performClick();
        BoardDetailFragment[] post = new BoardDetailFragment[1];
        // Polls until the detail fragment is shown with both images and the second one drawn.
        assertTrue(AppRunner.idleUntil(() -> (post[0] = (BoardDetailFragment) main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_BOARD_VIEW")) != null
                && post[0].binding.addImageLayout.getChildCount() == 2 && image(post[0].binding.addImageLayout, 1) != null, 5000));
        // Reads the post back from the server directly, by the boardNo the detail fragment holds.
        JSONArray images = AppRunner.post("board/view", Application.userToken, new JSONObject().put("boardNo", post[0].boardNo))
                .getJSONObject("data").getJSONArray("boardImageList");
        // Both image URLs must come back in the order they were attached, as kept in urls.
        assertEquals(urls, Arrays.asList(images.getJSONObject(0).getString("boardImgUrl"), images.getJSONObject(1).getString("boardImgUrl")));
    }

    @Test
    public void aCommentCarriesOneImageFromThePickerWhichIsClearedOnceSent() throws Exception {
        // The post is written through the API before the board opens, so the list loaded
        // afterwards holds it at row 0.
        AppRunner.writePost(Application.userToken, 1, "talk");
        BoardListFragment list = board();
        BoardTest.row(list, 0).performClick();
        BoardDetailFragment[] open = new BoardDetailFragment[1];
        // Waits past the fragment's arrival until messageSender is set, before anything on the
        // screen is tapped.
        assertTrue(AppRunner.idleUntil(() -> (open[0] = (BoardDetailFragment) main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_BOARD_VIEW")) != null
                && open[0].messageSender != null, 5000));
        BoardDetailFragment post = open[0];

        SelectImageFragment picker = picker(((FragmentBoardViewBindingImpl) post.binding).addImageButton);
        // In newest-first order cell 1 is photos[1] and cell 2 is photos[2].
        cells(picker).getChildAt(1).performClick();
        cells(picker).getChildAt(2).performClick();
        // The comment picker keeps a single image: after taps on cells 1 and 2, only photos[1]'s
        // path is checked.
        assertEquals(Arrays.asList(photos[1].getPath()), picker.adapter.getCheckedItems().stream().map(item -> ((app.board.model.GetImgVO) item).imgUrl).toList());
        ((FragmentSelectImageBindingImpl) picker.binding).doneButton.performClick();
        // Polls until the chosen image is drawn in the comment box.
        assertTrue(AppRunner.idleUntil(() -> post.binding.commentImageView.getDrawable() != null, 5000));
        assertEquals(View.VISIBLE, post.binding.commentImageLayout.getVisibility());

        post.binding.commentEditText.setText("see");
        post.binding.commentSendButton.performClick();
        ViewGroup comments = BoardTest.rows(post.binding.commentRecyclerView);
        // Sending must add exactly one comment row and hide the image box again.
        assertTrue(AppRunner.idleUntil(() -> comments.getChildCount() == 1 && post.binding.commentImageLayout.getVisibility() == View.GONE, 5000));
        // The image view's tag reads -1 once its image has been cleared after sending.
        assertEquals("-1", post.binding.commentImageView.getTag().toString());
        // The row's binding is read from the view tag that data binding stores under
        // R.id.dataBinding.
        ViewListBoardCommentBindingImpl comment = (ViewListBoardCommentBindingImpl) comments.getChildAt(0).getTag(R.id.dataBinding);
        // The comment's thumbnail must load, showing that the image went out with the comment.
        assertTrue(AppRunner.idleUntil(() -> comment.thumbnailImage.getDrawable() != null, 5000));
        assertTrue(AppRunner.texts(comment.getRoot()).contains("see"));
    }

    @Test
    public void emptyFieldsAreCheckedHereAndARefusedWriteShowsTheServersAlert() throws Exception {
        BoardWriteFragment write = write(board());
        // The first tap, before any text is typed, reaches the local check, which answers with the
        // write_empty_title toast.
        write.binding.writeSubmitBtn.performClick();
        AppRunner.idle(300);
        assertEquals(main.getString(R.string.write_empty_title), ShadowToast.getTextOfLatestToast());

        // Both fields must hold text before the submit button takes a tap.
        write.binding.writeTitleEditText.setText("   ");
        // A title of spaces with empty content keeps the button disabled.
        assertFalse(write.binding.writeSubmitBtn.isEnabled());
        write.binding.writeContentEditText.setText("x");
        // Any content enables it even while the title holds only spaces, so spaces count as text
        // for this check.
        assertTrue(write.binding.writeSubmitBtn.isEnabled());

        write.binding.writeSubmitBtn.performClick();
        // The server refuses the spaces-only title, and its message shows in an alert whose text
        // ends with the agree button's label.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.shown(main).endsWith("제목을 입력하세요\n" + main.getString(R.string.agree)), 5000));
        // A refused write leaves the write screen open.
        assertNotNull(main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_BOARD_WRITE"));
    }

    @Test
    public void aCheckedImageGoneBeforeDoneIsLeftOutAndTheOtherAttaches() throws Exception {
        BoardWriteFragment write = write(board());
        SelectImageFragment picker = picker(((FragmentBoardWriteBindingImpl) write.binding).mImageSelectLayout);
        // Cells 0 and 1 are photos[0] and photos[1].
        cells(picker).getChildAt(0).performClick();
        cells(picker).getChildAt(1).performClick();
        // The first checked file is deleted from storage after it was checked but before done is
        // tapped.
        new File(((app.board.model.GetImgVO) picker.adapter.getCheckedItems().get(0)).imgUrl).delete();
        ((FragmentSelectImageBindingImpl) picker.binding).doneButton.performClick();
        ViewGroup strip = write.binding.writeAddImageLayout;
        // Only the file still on disk lands in the strip, and loading must still finish.
        assertTrue(AppRunner.idleUntil(() -> strip.getChildCount() == 1 && image(strip, 0) != null
                && main.findViewById(R.id.loadingLayout).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void thePickerShowsOneFolderAtATimeAndDoneWithNothingCheckedAddsNothing() throws Exception {
        BoardWriteFragment write = write(board());
        SelectImageFragment picker = picker(((FragmentBoardWriteBindingImpl) write.binding).mImageSelectLayout);
        android.widget.Spinner folders = ((FragmentSelectImageBindingImpl) picker.binding).spinner;
        // Three entries; the loop looks for Screenshots only at positions 1 and 2.
        assertEquals(3, folders.getCount());
        for (int i = 1; i < 3; i++) {
            if ("Screenshots".equals(((app.board.model.KeyValueVO) folders.getItemAtPosition(i)).key)) {
                // The false argument selects the entry without animating the spinner.
                folders.setSelection(i, false);
            }
        }
        // The provider returns only rows whose folder equals its first selection argument, and
        // Screenshots holds just photos[1].
        assertTrue(AppRunner.idleUntil(() -> picker.adapter.getItemCount() == 1 && cells(picker).getChildCount() == 1, 5000));
        assertEquals(photos[1].getPath(), picker.adapter.items.get(0).imgUrl);

        ((FragmentSelectImageBindingImpl) picker.binding).doneButton.performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.loadingLayout).getVisibility() == View.GONE
                && main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_IMAGE_SELECT") == null, 5000));
        // Done with nothing checked closes the picker and attaches nothing, so the strip stays
        // empty and its scroll view hidden.
        assertEquals(0, write.binding.writeAddImageLayout.getChildCount());
        assertEquals(View.GONE, write.binding.writeAddImageScrollView.getVisibility());
    }

    // ---- helpers ----

    BoardListFragment board() throws Exception {
        // Opens the board from the main screen's button, then waits until its fragment is found by
        // tag and its tab row has children.
        main.binding.boardButton.performClick();
        BoardListFragment[] list = new BoardListFragment[1];
        assertTrue(AppRunner.idleUntil(() -> (list[0] = (BoardListFragment) main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_BOARD")) != null
                && list[0].binding.tabLayout.getChildCount() > 0, 5000));
        return list[0];
    }

    /** The write screen, from the list's write button, once its tabs have arrived. */
    BoardWriteFragment write(BoardListFragment list) throws Exception {
        ((FragmentBoardBindingImpl) list.binding).writeButton.performClick();
        // One-element arrays let the polling lambdas hand the found fragment back.
        BoardWriteFragment[] write = new BoardWriteFragment[1];
        // Four matches the four tabs the first test lists; until all four rows are in, the form is
        // not ready.
        assertTrue(AppRunner.idleUntil(() -> (write[0] = (BoardWriteFragment) main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_BOARD_WRITE")) != null
                && write[0].binding != null && write[0].binding.boardTabSelectLayout.getChildCount() == 4, 5000));
        return write[0];
    }

    /** The picker the button opens, once its grid shows. */
    SelectImageFragment picker(View button) throws Exception {
        button.performClick();
        SelectImageFragment[] picker = new SelectImageFragment[1];
        // The grid must show at least one cell, so a picker over no images fails here after 5000
        // ms.
        assertTrue(AppRunner.idleUntil(() -> (picker[0] = (SelectImageFragment) main.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_IMAGE_SELECT")) != null
                && picker[0].binding != null && cells(picker[0]).getChildCount() > 0, 5000));
        return picker[0];
    }

    /**
     * With no children the grid itself is returned, giving a child count of 0; otherwise its first
     * child is the container whose children are counted and clicked as cells.
     */
    static ViewGroup cells(SelectImageFragment picker) {
        ViewGroup grid = picker.binding.recyclerView;
        return grid.getChildCount() == 0 ? grid : (ViewGroup) grid.getChildAt(0);
    }

    /**
     * Each strip item is a ViewGroup whose first child is the ImageView; a null drawable means its
     * image has not loaded yet.
     */
    static Object image(ViewGroup strip, int index) {
        return ((ImageView) ((ViewGroup) strip.getChildAt(index)).getChildAt(0)).getDrawable();
    }

    /** The phone's media store: the image files in its storage, newest first, by folder (bucket). */
    public static class MediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Walks all of external storage for .png files, whatever the uri.
            List<File> files = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), files);
            // Newest first by last-modified time, ignoring the order argument: with setUp's times
            // that gives photos[0], photos[1], photos[2].
            files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            // Only the requested columns, in the caller's order; a column outside the four below
            // comes back as null.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (File file : files) {
                String bucket = file.getParentFile().getName();
                // _ID is the path's hashCode, so a file keeps one id across queries;
                // BUCKET_DISPLAY_NAME is the file's folder name, such as Camera or Screenshots.
                Map<String, Object> row = Map.of(Media._ID, file.getPath().hashCode(), Media.DATA, file.getPath(),
                        Media.SIZE, file.length(), Media.BUCKET_DISPLAY_NAME, bucket);
                // The selection text itself is ignored: with arguments, only files whose folder
                // equals the first argument are returned, and with none every file is.
                if (args == null || args[0].equals(bucket)) {
                    cursor.addRow(Arrays.stream(columns).map(row::get).toArray());
                }
            }
            return cursor;
        }

        static void collect(File dir, List<File> files) {
            // Recurses into every folder and keeps only names ending in .png.
            for (File file : dir.listFiles()) {
                if (file.isDirectory()) {
                    collect(file, files);
                } else if (file.getName().endsWith(".png")) {
                    files.add(file);
                }
            }
        }

        /**
         * Reading is all this provider serves: getType and insert give null, and delete and update
         * report 0 rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
