/*
 * Checks the projects grid after one saved project: position 0 is the new-project tile with
 * first_view shown, and position 1 is the saved project with first_view gone. An empty name must
 * open no image picker. A real name opens the picker fragment, and picking a gallery photo leads
 * to the crop screen titled Crop.
 */
package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.fenrera.microblading.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewProjectTest extends ProjectsCase {

    @Test
    public void theListLeadsWithTheNewProjectTileWhichNamesAProjectAndPicksItsPhotoForCropping() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        saveProject("Anna's brows");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMain();
        // Waits for both the item count and a bound holder at position 1, since the adapter can
        // report two items before that tile is laid out and findViewHolderForAdapterPosition
        // returns null.
        awaitOnMain(() -> grid().getAdapter().getItemCount() == 2 && grid().findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.VISIBLE, grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.first_view).getVisibility());
        assertEquals(View.GONE, grid().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.first_view).getVisibility());

        name("");
        // The condition never holds, so this only gives pending main-thread work its full wait
        // before the assert shows that the empty name opened no picker.
        awaitOnMain(() -> false);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("pick:image"));

        name("Kate's brows");
        awaitOnMain(() -> main.getSupportFragmentManager().findFragmentByTag("pick:image") != null);
        pickFromGallery(main, photo("gallery.png"));
        awaitOnMain(() -> screen() instanceof CropProjectPhotoFragment);
        assertTrue(screen() instanceof CropProjectPhotoFragment);
        assertEquals("Crop", ((android.widget.TextView) main.findViewById(R.id.toolbarTitle)).getText().toString());
    }
}
