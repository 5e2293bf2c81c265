/*
 * Draws two strokes on a new project's canvas, one with the outline pen and one with the shadow
 * pencil, then saves. It checks that the grid lists the project beside the new-project tile, and
 * that the backend holds one project with at least three layer photos. Each of those photos must
 * have a path starting with the local server's https prefix, so each layer was uploaded rather
 * than kept as a file.
 */
package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.domain.projects.model.Project;
import com.fenrera.microblading.domain.projects.model.ProjectPhoto;
import com.fenrera.microblading.ui.fragment.MainFragment;
import com.fenrera.microblading.ui.view.canvasView.figure.Tool;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveDrawingTest extends EditorCase {

    @Test
    public void aPhotoDrawnWithTwoToolsIsSavedWithItsLayersAndListed() throws Exception {
        openEditor();
        assertEquals("New project", ((TextView) main.findViewById(R.id.toolbarTitle)).getText().toString());
        // Stroke points are fractions of the canvas size so they land inside it at any laid-out
        // size; with a width of 1000 pixels, 0.2 gives x = 200.
        int w = canvas().getWidth(), h = canvas().getHeight();

        tap(R.id.outlinePenButton);
        stroke(w * 0.2f, h * 0.4f, w * 0.5f, h * 0.35f);
        tap(R.id.shadowPencilButton);
        assertEquals(Tool.shadowPencil, canvas().getTool());
        stroke(w * 0.25f, h * 0.45f, w * 0.5f, h * 0.4f);
        assertTrue(canvas().getCanUndo());

        tap(R.id.saveButton);
        // Two items means the new-project tile plus the single saved project, and the wait also
        // covers the return to MainFragment.
        awaitOnMain(() -> screen() instanceof MainFragment && grid() != null && grid().getAdapter().getItemCount() == 2);
        assertEquals(2, grid().getAdapter().getItemCount());
        List<Project> saved = projects().getProjects().blockingGet();
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getPhotos().size() >= 3);
        for (ProjectPhoto layer : saved.get(0).getPhotos()) {
            assertTrue(layer.getPhoto().startsWith("https://localhost"));
        }
    }
}
