/*
 * After one stroke, checks that undo and redo flip the canvas's canUndo and canRedo flags. The
 * grid button must toggle gridEnabled on and off. The lock button must toggle locked, disabling
 * the shadow pencil button and then enabling it again.
 */
package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrera.microblading.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorHistoryTest extends EditorCase {

    @Test
    public void undoRedoGridAndLockAct() throws Exception {
        openEditor();
        int w = canvas().getWidth(), h = canvas().getHeight();
        stroke(w * 0.2f, h * 0.4f, w * 0.5f, h * 0.35f);
        // One stroke is one undoable step, so a single undo below leaves nothing to undo.
        assertTrue(canvas().getCanUndo());

        tap(R.id.undo);
        assertFalse(canvas().getCanUndo());
        assertTrue(canvas().getCanRedo());
        tap(R.id.redo);
        assertTrue(canvas().getCanUndo());

        tap(R.id.grid);
        assertTrue(canvas().getGridEnabled());
        tap(R.id.grid);
        assertFalse(canvas().getGridEnabled());

        tap(R.id.lock);
        assertTrue(canvas().getLocked());
        // Locking also disables the shadow pencil button, and unlocking enables it again.
        assertFalse(screen().getView().findViewById(R.id.shadowPencilButton).isEnabled());
        tap(R.id.lock);
        assertTrue(screen().getView().findViewById(R.id.shadowPencilButton).isEnabled());
    }
}
