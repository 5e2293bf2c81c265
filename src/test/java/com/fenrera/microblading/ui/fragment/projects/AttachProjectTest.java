/*
 * Saves a project, creates a client form set through DocumentsApi and navigates straight to that
 * set's detail screen. It taps the project preview card and picks the first project from
 * ChooseProjectFragment. The set stored on the server must then reference the project's id.
 */
package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.documents.DocumentsApi;
import com.fenrera.microblading.api.documents.DocumentsApiModule;
import com.fenrera.microblading.domain.projects.model.Project;
import com.fenrera.microblading.ui.fragment.forms.DetailClientFormFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttachProjectTest extends ProjectsCase {

    @Test
    public void aProjectChosenFromTheClientFormIsAttachedToIt() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        Project project = saveProject("Anna's brows");
        // The API is built from the test's retrofit, so the set is created and read back through
        // the same client the test holds.
        DocumentsApi documents = new DocumentsApiModule().providesDocumentsApi(retrofit);
        int form = documents.createSet("Anna", "", null).blockingGet().id;
        openMain();
        // Routing with the set id opens the detail screen directly, without walking through the
        // forms list.
        main.router.navigateTo("form:detail", form);
        awaitOnMain(() -> screen() instanceof DetailClientFormFragment && screen().getView() != null);

        View card = ((DetailClientFormFragment) screen()).projectPreview;
        while (!(card instanceof CardView)) card = (View) card.getParent();
        card.performClick();
        awaitOnMain(() -> screen() instanceof ChooseProjectFragment && list() != null && list().findViewHolderForAdapterPosition(0) != null);
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitOnMain(() -> screen() instanceof DetailClientFormFragment);

        assertTrue(screen() instanceof DetailClientFormFragment);
        // Index 0 of the first page is the only set this test created.
        assertEquals(project.getId(), documents.getSets(15, 0).blockingGet().results.get(0).project.id);
    }

    /**
     * Returns null while the screen has no view yet, so wait conditions can call it safely early.
     */
    private RecyclerView list() {
        return screen().getView() == null ? null : screen().getView().findViewById(R.id.recycler);
    }
}
