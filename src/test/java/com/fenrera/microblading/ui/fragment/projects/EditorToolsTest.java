/*
 * Drives the editor's tool buttons and their panel dialogs. It checks that the outline pen slider
 * sets the pen width, and that the lines button first selects the line tool and then makes a Line
 * the current figure. It also checks that a golden ratio set to the left stays left after its
 * panel is reopened. Each panel is found as the latest dialog, so each one must be dismissed or
 * replaced before the next lookup.
 */
package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.fenrera.microblading.R;
import com.fenrera.microblading.ui.view.canvasView.figure.Figure;
import com.fenrera.microblading.ui.view.canvasView.figure.Tool;
import com.fenrera.microblading.ui.view.canvasView.drawers.OutlinePan;
import com.fenrera.microblading.ui.view.utils.Slider;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest extends EditorCase {

    @Test
    public void panelsSetTheToolLinesAreAddedAndALeftGoldenRatioStaysLeft() throws Exception {
        openEditor();

        tap(R.id.outlinePenButton);
        tap(R.id.outlinePenButton);
        // The first Slider in the panel is taken as its size control, and its seek bar's progress
        // is what OutlinePan's width must follow.
        Slider size = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Slider.class).get(0);
        size.getSeekBar().setProgress(17);
        assertEquals(17, OutlinePan.INSTANCE.getWidth());
        ShadowDialog.getLatestDialog().dismiss();

        tap(R.id.linesButton);
        assertEquals(Tool.line, canvas().getTool());
        tap(R.id.linesButton);
        assertTrue(canvas().getCurrentFigure() instanceof Figure.Line);

        tap(R.id.goldenRatioButton);
        tap(R.id.goldenRatioButton);
        Dialog panel = ShadowDialog.getLatestDialog();
        ((RadioButton) panel.findViewById(R.id.left)).setChecked(true);
        // Only images with click listeners count as actions, so index 1 is the second clickable
        // image in the panel's view order; the assertion after it relies on that image applying
        // the left setting.
        ArrayList<ImageView> actions = new ArrayList<>();
        for (ImageView image : all(panel.getWindow().getDecorView(), ImageView.class)) {
            if (image.hasOnClickListeners()) actions.add(image);
        }
        actions.get(1).performClick();
        assertFalse(((Figure.GoldenRatio) canvas().getCurrentFigure()).isRight());
        panel.dismiss();

        // A single tap reopens the panel here. The radio button and the figure must both still say
        // left, so closing the panel keeps the choice.
        tap(R.id.goldenRatioButton);
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) reopened.findViewById(R.id.left)).isChecked());
        assertFalse(((Figure.GoldenRatio) canvas().getCurrentFigure()).isRight());
    }

}
