/*
 * Opens a saved project from its grid tile and checks that the detail screen shows the photo
 * layer's bitmap and the project's title. It then checks that the layers panel, a popup window
 * here rather than a dialog, sets the photo layer's alpha from the last opacity slider.
 */
package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.SeekBar;

import com.fenrera.microblading.R;
import com.fenrera.microblading.domain.projects.model.PhotoType;
import com.fenrera.microblading.ui.view.canvasView.LayersView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectDetailTest extends ProjectsCase {

    @Test
    public void aTileOpensTheProjectWithItsLayersWhoseOpacityThePanelChanges() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        saveProject("Anna's brows");
        openMain();
        DetailProjectFragment detail = openProject();
        assertNotNull(layers().getLayers().get(PhotoType.photo).getBitmap());
        assertEquals("Anna's brows", ((android.widget.TextView) main.findViewById(R.id.toolbarTitle)).getText().toString());

        View layersButton = screen().getView().findViewById(R.id.layersButton);
        layersButton.performClick();
        layersButton.performClick();
        // The popup is waited for rather than read at once, and its sliders are then taken from
        // its content view.
        awaitOnMain(() -> detail.getPopupWindow() != null);
        List<SeekBar> opacities = all(detail.getPopupWindow().getContentView(), SeekBar.class);
        // One row per layer type, the photo last.
        SeekBar photoOpacity = opacities.get(opacities.size() - 1);
        photoOpacity.setProgress(40);
        assertEquals(40, layers().getLayers().get(PhotoType.photo).getAlpha());
    }

    /**
     * Returns null while the screen has no view, and otherwise the LayersView found by id; here it
     * is used only after openProject has waited for the photo layer's bitmap.
     */
    private LayersView layers() {
        return screen().getView() == null ? null : screen().getView().findViewById(R.id.layersView);
    }

}
