/*
 * Draws one stroke in a new project's editor, presses back and confirms the dialog. MainFragment
 * must return and the server must hold no projects.
 */
package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertTrue;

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
public class EditorDiscardTest extends EditorCase {

    @Test
    public void aDiscardedDraftClosesTheEditorAndReachesNoServer() throws Exception {
        openEditor();
        int w = canvas().getWidth(), h = canvas().getHeight();
        // On a 1000 by 800 canvas, for example, the stroke runs from (200, 320) to (500, 280).
        stroke(w * 0.2f, h * 0.4f, w * 0.5f, h * 0.35f);

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitOnMain(() -> screen() instanceof MainFragment);

        assertTrue(screen() instanceof MainFragment);
        assertTrue(projects().getProjects().blockingGet().isEmpty());
    }
}
