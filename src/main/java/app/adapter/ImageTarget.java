/*
 * Glide target that places a downloaded bitmap into one ImageView, shrunk to fit a width that
 * depends on mode. onResourceReady hands every result to showScaledBitmap. Mode 0 uses the screen
 * width minus the tirty dimension; any other mode uses two thirds of the screen width minus twice
 * the thirty_five dimension.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.util.ToastUtil;
import com.bumptech.glide.request.target.CustomTarget;
import yyy.banmalmode.R;

public final class ImageTarget extends CustomTarget {

    public final int mode;
    public final ImageView imageView;

    public ImageTarget(ImageView imageView, int mode) {
        super();
        this.mode = mode;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {

    }

    @Override
    public final void onResourceReady(Object result) {
        switch (mode) {
            case 0:
                showScaledBitmap((Bitmap) result);
                break;
            default:
                showScaledBitmap((Bitmap) result);
                break;
        }
    }

    // Shrinks the bitmap to the available width, keeping its aspect ratio.
    public final void showScaledBitmap(Bitmap bitmap) {
        switch (mode) {
            case 0:
                // Example: a screen width of 1080 and a tirty of 90 give a maxWidth of 990. A
                // 1980x1000 bitmap then scales by 0.5 to 990x500.
                final int maxWidth = ToastUtil.getScreenWidth(imageView.getContext()) - imageView.getContext().getResources().getDimensionPixelSize(R.dimen.tirty);
                final int originalWidth = bitmap.getWidth();
                final int originalHeight = bitmap.getHeight();
                final int resizedWidth;
                final int resizedHeight;
                if (originalWidth > maxWidth) {
                    resizedWidth = maxWidth;
                    resizedHeight = (int) (originalHeight * ((float) resizedWidth / originalWidth));
                } else {
                    // Bitmaps no wider than the limit keep their size and are never enlarged.
                    resizedWidth = originalWidth;
                    resizedHeight = originalHeight;
                }
                final Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, resizedWidth, resizedHeight, true);
                imageView.setImageBitmap(resizedBitmap);
                break;
            default:
                // The integer division happens before the multiplication. For a width of 1080 and
                // a thirty_five of 35, the result is 1080/3*2 = 720, minus 70, giving 650.
                final int maxWidth2 = ToastUtil.getScreenWidth(imageView.getContext()) / 3 * 2 - imageView.getContext().getResources().getDimensionPixelSize(R.dimen.thirty_five) * 2;
                final int originalWidth2 = bitmap.getWidth();
                final int originalHeight2 = bitmap.getHeight();
                final int resizedWidth2;
                final int resizedHeight2;
                if (originalWidth2 > maxWidth2) {
                    resizedWidth2 = maxWidth2;
                    resizedHeight2 = (int) (originalHeight2 * ((float) resizedWidth2 / originalWidth2));
                } else {
                    resizedWidth2 = originalWidth2;
                    resizedHeight2 = originalHeight2;
                }
                final Bitmap resizedBitmap2 = Bitmap.createScaledBitmap(bitmap, resizedWidth2, resizedHeight2, true);
                imageView.setImageBitmap(resizedBitmap2);
                break;
        }
    }
}
