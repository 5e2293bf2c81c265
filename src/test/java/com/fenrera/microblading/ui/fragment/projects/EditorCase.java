/*
 * openEditor walks the new-project flow from sign-in through the gallery pick and crop into
 * ProjectEditorFragment. The other helpers read screen() on every call, so they act on whichever
 * fragment is current, and the canvas must come from the editor's view.
 */
package com.fenrera.microblading.ui.fragment.projects;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.ui.view.canvasView.CanvasView;

/** Opens the editor on a cropped photo, as a new project does, and draws on its canvas. */
abstract class EditorCase extends ProjectsCase {

    protected ProjectEditorFragment openEditor() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        // Camera and storage permissions are granted first, so no permission prompt stops the pick
        // flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMain();
        // Waits for the grid's first item to be bound before naming the project.
        awaitOnMain(() -> grid().findViewHolderForAdapterPosition(0) != null);
        name("Kate's brows");
        // A gallery result can be delivered only once the fragment tagged "pick:image" exists.
        awaitOnMain(() -> main.getSupportFragmentManager().findFragmentByTag("pick:image") != null);
        pickFromGallery(main, photo("picked.png"));
        awaitOnMain(() -> screen() instanceof CropProjectPhotoFragment);
        // Waits out the full period, as the crop test does, before pressing next.
        awaitOnMain(() -> false);
        shadowOf(main).clickMenuItem(R.id.next);
        // Waits for three things together: the editor is showing, its canvas has a bitmap, and the
        // toolbar shows the new-project title.
        awaitOnMain(() -> screen() instanceof ProjectEditorFragment && canvas().getBitmap() != null
                && "New project".contentEquals(((TextView) main.findViewById(R.id.toolbarTitle)).getText()));
        return (ProjectEditorFragment) screen();
    }

    protected CanvasView canvas() {
        return screen().getView().findViewById(R.id.canvasView);
    }

    protected void tap(int id) {
        screen().getView().findViewById(id).performClick();
    }

    /** A stroke across the canvas from (x1, y1) to (x2, y2). */
    protected void stroke(float x1, float y1, float x2, float y2) {
        // Passes the editor's canvas to the inherited stroke overload; coordinates are in canvas
        // pixels.
        stroke(canvas(), x1, y1, x2, y2);
    }
}
