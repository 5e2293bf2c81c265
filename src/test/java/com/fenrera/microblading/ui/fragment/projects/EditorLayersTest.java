package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.fenrera.microblading.R;
import com.fenrera.microblading.ui.view.canvasView.figure.LayerType;

import java.util.ArrayList;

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
        tap(R.id.layersButton);
        tap(R.id.layersButton);

        ArrayList<SeekBar> opacities = new ArrayList<>();
        seekBars(ShadowDialog.getLatestDialog().getWindow().getDecorView(), opacities);
        // One row per layer type, the photo last.
        opacities.get(opacities.size() - 1).setProgress(60);
        assertEquals(60, canvas().getLayers().get(LayerType.photo).getAlpha());
    }

    private static void seekBars(View view, ArrayList<SeekBar> found) {
        if (view instanceof SeekBar) found.add((SeekBar) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                seekBars(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
