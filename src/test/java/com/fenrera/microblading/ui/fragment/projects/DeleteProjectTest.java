/*
 * Saves a project, opens it, picks delete from the menu and confirms the dialog. The app must
 * return to MainFragment with one grid item left, and the server must hold no projects.
 */
package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenrera.microblading.R;
import com.fenrera.microblading.ui.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeleteProjectTest extends ProjectsCase {

    @Test
    public void aDeletedProjectLeavesTheServerAndTheListAndTheScreenCloses() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        saveProject("Anna's brows");
        openMain();
        openProject();

        shadowOf(main).clickMenuItem(R.id.deleteProjectAction);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A count of 1 is expected even though the server holds no projects, so the one item left
        // in the grid is not a project.
        awaitOnMain(() -> screen() instanceof MainFragment && grid() != null && grid().getAdapter().getItemCount() == 1);

        assertTrue(screen() instanceof MainFragment);
        assertEquals(1, grid().getAdapter().getItemCount());
        assertTrue(projects().getProjects().blockingGet().isEmpty());
    }
}
