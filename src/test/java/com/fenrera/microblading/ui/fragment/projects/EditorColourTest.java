/*
 * Opens the editor, taps the colour button and touches the ColorPicker inside the dialog that
 * appears. The shared OutlinePan tool colour must change, and the colour button's ColorDrawable
 * must show the new colour.
 */
package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.ui.view.canvasView.drawers.OutlinePan;
import com.fenrera.microblading.ui.view.canvasView.utils.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorColourTest extends EditorCase {

    @Test
    public void aColourPickedOnThePanelPaintsTheCurrentToolAndShowsOnTheButton() throws Exception {
        openEditor();
        // OutlinePan.INSTANCE is one shared object, so its colour is read before the pick and
        // compared with the value after it.
        int before = OutlinePan.INSTANCE.getColor();

        tap(R.id.colorPicker);
        ColorPicker palette = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ColorPicker.class);
        // The palette has zero size until it is laid out, which would put the touch at (0, 0).
        awaitOnMain(() -> palette.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        // The touch lands at 70% of the width and 30% of the height; a 500 by 300 palette gives
        // (350, 90).
        float x = palette.getWidth() * 0.7f, y = palette.getHeight() * 0.3f;
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));

        int picked = OutlinePan.INSTANCE.getColor();
        assertNotEquals(before, picked);
        ImageView button = screen().getView().findViewById(R.id.colorPicker);
        // The cast assumes the button's drawable is a plain ColorDrawable holding the picked
        // colour.
        assertEquals(picked, ((ColorDrawable) button.getDrawable()).getColor());
    }
}
