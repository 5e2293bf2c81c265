/*
 * Copies a bundled picture to a temp file, opens the crop screen on its file URI, drags across the
 * rotation wheel and presses next. It checks that the editor opens, that a file ending
 * "_cropped.jpg" in the app's external files dir has the expected bounds, and that the source file
 * still exists.
 */
package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenrera.microblading.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropPhotoTest extends ProjectsCase {

    @Test
    public void theWheelTurnsThePhotoAndNextCropsItForTheEditor() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        openMain();
        // A temp file lies outside the app's directories, so the test can later check that
        // cropping left it in place.
        File outside = File.createTempFile("picked", ".png");
        Files.copy(photo("picked.png").toPath(), outside.toPath(), StandardCopyOption.REPLACE_EXISTING);
        main.router.navigateTo("crop:project:photo", Uri.fromFile(outside).toString());
        awaitOnMain(() -> screen() instanceof CropProjectPhotoFragment && screen().getView() != null);

        View wheel = screen().getView().findViewById(R.id.wheelView);
        long now = SystemClock.uptimeMillis();
        // Down at x=0, a move to half the wheel's width, and up, all at y=10 and 0, 50 and 60 ms
        // after now, form one horizontal drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, wheel.getWidth() / 2f, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, 10, 0));
        // A condition that never holds makes awaitOnMain wait its full period, giving the drag's
        // effect time to settle before next is pressed.
        awaitOnMain(() -> false);
        shadowOf(main).clickMenuItem(R.id.next);
        awaitOnMain(() -> screen() instanceof ProjectEditorFragment);

        assertTrue(screen() instanceof ProjectEditorFragment);
        // The name filter keeps only files ending in _cropped.jpg; cropped[0] is the first match.
        File[] cropped = app.getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith("_cropped.jpg"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without decoding any pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped[0].getPath(), size);
        // Both sides are checked exactly, so any change to the rotation or crop result fails here.
        assertEquals(40, size.outWidth);
        assertEquals(64, size.outHeight);
        assertTrue(outside.exists());
    }
}
