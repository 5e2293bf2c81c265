/*
 * Checks from the editor that the layers panel's opacity sliders drive the canvas: moving the last
 * slider to 60 must leave the photo layer's alpha at 60.
 */
package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;

import com.fenrera.microblading.R;
import com.fenrera.microblading.ui.view.canvasView.figure.LayerType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorLayersTest extends EditorCase {

    @Test
    public void theLayersPanelSetsTheOpacityOfTheCanvasLayers() throws Exception {
        openEditor();
        // The panel is read only after the second tap, and it is then found as the latest dialog
        // ShadowDialog knows of.
        tap(R.id.layersButton);
        tap(R.id.layersButton);

        List<SeekBar> opacities = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SeekBar.class);
        // One row per layer type, the photo last.
        opacities.get(opacities.size() - 1).setProgress(60);
        assertEquals(60, canvas().getLayers().get(LayerType.photo).getAlpha());
    }

}
