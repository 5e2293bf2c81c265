/*
 * Drives the projects repository end to end against the test backend. It adds a project with one
 * photo layer taken from a temporary file, then lists projects to check the title and a preview
 * link. Finally it deletes the project by the id that the add returned and expects an empty list.
 * The last check assumes the signed-in account had no other projects.
 */
package com.fenrera.microblading.data.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenrera.microblading.api.projects.ProjectsApiModule;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.domain.projects.model.PhotoType;
import com.fenrera.microblading.domain.projects.model.Project;
import com.fenrera.microblading.domain.projects.model.ProjectPhoto;
import com.fenrera.microblading.domain.projects.repository.ProjectsRepository;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectsRepositoryTest extends BackendCase {

    @Test
    public void aProjectIsSavedWithItsLayersAndDeleted() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        ProjectsRepository repository = new ProjectsDataModule().provideProjectsRepository(
                new ProjectsApiModule().providesProjectsApi(retrofit));
        // The layer is passed as a file path, so a real temporary file with a few bytes is written
        // first. The bytes themselves are arbitrary.
        File photo = File.createTempFile("layer", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});

        // The project is built with an empty first argument. The id used for deletion is taken
        // from what addProject returns, not from this object.
        Project saved = repository.addProject(new Project("", "Anna's brows",
                Collections.singletonList(new ProjectPhoto(photo.getPath(), PhotoType.photo)), true)).blockingGet();

        List<Project> projects = repository.getProjects().blockingGet();
        assertEquals("Anna's brows", projects.get(0).getTitle());
        // The preview is checked against the backend's host prefix, not the local file path that
        // was sent.
        assertTrue(projects.get(0).getPhotoPreview().startsWith("https://localhost"));

        repository.deleteProject(saved.getId()).blockingAwait();
        assertTrue(repository.getProjects().blockingGet().isEmpty());
    }
}
