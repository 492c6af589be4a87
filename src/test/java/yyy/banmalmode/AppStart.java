/*
 * The settle deadline is pushed back each time a new screen starts or a permission request is
 * answered, so the loop ends only after a quiet spell, set by -Dsettle in milliseconds with 3000
 * as the default. Each pass runs 100 ms of looper time first, so that work started by the last
 * screen can post new screens or requests.
 */
package yyy.banmalmode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone does (README: "Start the app"): the launcher activity against the stub
 * server, granting the permissions it asks for and following the screens it opens until the screen
 * settles; then prints the visible screen's texts and writes it as target/app-start.png. Not part of
 * the test run (surefire excludes it; -Dtest=AppStart runs it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Server: " + AppRunner.startServer());
        Activity screen = AppRunner.launch();
        long settled = System.currentTimeMillis() + Long.getLong("settle", 3000);
        while (System.currentTimeMillis() < settled) {
            AppRunner.idle(100);
            Activity next = AppRunner.next(screen);
            if (next != null) {
                screen = next;
                settled = System.currentTimeMillis() + Long.getLong("settle", 3000);
            } else if (AppRunner.answerPermissions(screen, true)) {
                settled = System.currentTimeMillis() + Long.getLong("settle", 3000);
            }
        }
        // Dialogs live in windows of their own, so their texts are printed but they don't appear
        // in the picture.
        View root = screen.getWindow().getDecorView().getRootView();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("  " + AppRunner.shown(screen).replace("\n", "\n  "));
        // NATIVE graphics mode makes draw render real pixels, and the qualifiers fix the screen at
        // 360 by 640 dp.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/app-start.png");
    }
}
