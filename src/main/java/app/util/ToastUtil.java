/*
 * Static helpers for screens: short toasts, the hex SHA-256 of a password, the device's
 * ANDROID_ID, the display width in pixels, a null check with a message, and a MediaStore query
 * that builds image lists.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;
import androidx.databinding.ObservableArrayList;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.board.model.GetImgVO;

/** The app's small helpers: toasts, the password's encoded form, the device code, the screen width and the device's images. */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** The password goes to the server only as its SHA-256, in hex. */
    public static String encodePassword(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            // The password's UTF-8 bytes are hashed, and each of the 32 digest bytes becomes two
            // lowercase hex digits, giving 64 characters. A byte of -1 prints as "ff" because %x
            // treats a Byte as unsigned.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen; it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static String getMobileCode(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getScreenWidth(Context context) {
        // The width comes from the resources' display metrics, in pixels rather than
        // density-independent units.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            // The message names the expression: "adapter" gives "adapter must not be null".
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * The device's images, newest first: those of one folder (bucket), or all of them when the
     * folder is the "all" entry, the first folder spinner item.
     */
    public static ObservableArrayList loadFolderImages(Context context, String folder) {
        ObservableArrayList images = new ObservableArrayList();
        String all = context.getString(yyy.banmalmode.R.string.all);
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // For "all", both selection and arguments are null, so the query has no filter. Otherwise
        // the folder name is bound to the placeholder rather than put into the SQL text.
        String selection = all.equals(folder) ? null : MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
        String[] args = all.equals(folder) ? null : new String[]{folder};
        // Cursor columns come back in the order of columns, which the indexes 0 to 3 below rely
        // on.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // query can return null. The loop then doesn't run, try-with-resources skips closing,
            // and the list stays empty.
            while (cursor != null && cursor.moveToNext()) {
                // The second argument is the image's position in this list: 0 for the newest, 1
                // for the next, and so on.
                images.add(new GetImgVO(cursor.getLong(0), images.size(), cursor.getString(1), cursor.getLong(2), cursor.getString(3)));
            }
        }
        return images;
    }
}
