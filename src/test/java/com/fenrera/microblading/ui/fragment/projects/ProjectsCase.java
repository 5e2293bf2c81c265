/*
 * Gives the projects tests a main activity and a repository over the shared retrofit, so projects
 * can be saved straight to the backend before any screen opens. openMain must run before screen,
 * grid, openProject or name, since they all read the activity it stores in main. In the grid,
 * position 0 is the new-project tile and position 1 the first saved project.
 */
package com.fenrera.microblading.ui.fragment.projects;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.projects.ProjectsApiModule;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.data.projects.ProjectsDataModule;
import com.fenrera.microblading.domain.projects.model.PhotoType;
import com.fenrera.microblading.domain.projects.model.Project;
import com.fenrera.microblading.domain.projects.model.ProjectPhoto;
import com.fenrera.microblading.domain.projects.repository.ProjectsRepository;
import com.fenrera.microblading.ui.activity.MainActivity;
import com.fenrera.microblading.ui.view.canvasView.LayersView;

import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opens the main screen, which shows Projects first, and keeps projects on the server. */
abstract class ProjectsCase extends BackendCase {
    protected MainActivity main;

    /**
     * Builds a new repository on each call from the data and API modules over the test's retrofit,
     * so reads and writes go through the real API to the test backend.
     */
    protected ProjectsRepository projects() {
        return new ProjectsDataModule().provideProjectsRepository(new ProjectsApiModule().providesProjectsApi(retrofit));
    }

    protected Project saveProject(String title) throws Exception {
        // Sends a project with an empty first field, one photo-type layer pointing at a local
        // file, and true as the last argument. blockingGet waits for the save, so the project
        // exists before the caller opens a screen.
        return projects().addProject(new Project("", title,
                Collections.singletonList(new ProjectPhoto(photo("layer.png").getPath(), PhotoType.photo)), true)).blockingGet();
    }

    protected void openMain() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // grid returns null until the projects page has a view, so this waits for both the
        // recycler and its adapter.
        awaitOnMain(() -> grid() != null && grid().getAdapter() != null);
    }

    protected Fragment screen() {
        return main.getFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /** The projects grid of the main screen. */
    protected RecyclerView grid() {
        // Walks from the main container fragment to its child page in main_grid, and returns the
        // recycler only when that page is a ProjectsFragment with a view.
        Fragment page = screen().getChildFragmentManager().findFragmentById(R.id.main_grid);
        return page instanceof ProjectsFragment && page.getView() != null ? page.getView().findViewById(R.id.recycler) : null;
    }

    /** Opens the first saved project from its tile, once its photo has loaded. */
    protected DetailProjectFragment openProject() throws InterruptedException {
        awaitOnMain(() -> grid().findViewHolderForAdapterPosition(1) != null);
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        // The wait covers the switch to the detail fragment, its view and the photo layer's
        // bitmap, so callers can read the layers at once.
        awaitOnMain(() -> screen() instanceof DetailProjectFragment && screen().getView() != null
                && ((LayersView) screen().getView().findViewById(R.id.layersView)).getLayers().get(PhotoType.photo) != null
                && ((LayersView) screen().getView().findViewById(R.id.layersView)).getLayers().get(PhotoType.photo).getBitmap() != null);
        return (DetailProjectFragment) screen();
    }

    /** Names a new project in the dialog of the grid's first tile. */
    protected void name(String projectName) {
        grid().findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tile click must show an AlertDialog, taken as the latest dialog, whose first
        // EditText gets the name before the positive button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        first(dialog.getWindow().getDecorView(), EditText.class).setText(projectName);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
