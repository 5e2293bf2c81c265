/*
 * Presses done on a new template that has two items but no headline; the request reaches the
 * backend and the editor stays open. The test then edits one item, adds the headline and saves
 * again. The server must hold exactly two fields, the edited text must be present, and the refused
 * attempt must leave no extra copies.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer;
import com.fenrera.microblading.ui.fragment.user.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefusedTemplateSaveTest extends FormsCase {

    @Test
    public void aRefusedSaveLeavesTheNewItemsApartForTheNextEditAndSave() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        openProfile();
        templates().findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitOnMain(() -> items() != null && items().findViewHolderForAdapterPosition(0) != null);
        EditFormFragment editor = (EditFormFragment) screen();
        addItem("Keep the area dry.", false);
        addItem("Any remarks?", true);

        // Recording the request count lets the test wait until the refused save has actually
        // reached the backend, rather than checking the screen too early.
        int requests = backend.requestCount();
        shadowOf(main).clickMenuItem(R.id.done);
        awaitOnMain(() -> backend.requestCount() > requests);
        assertTrue("a template without a headline is refused", screen() instanceof EditFormFragment);

        items().findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits until the item editor shows its existing text, so setText replaces that item's
        // text rather than filling an editor that is still empty.
        awaitOnMain(() -> screen() instanceof EditFormItemFragment && ((EditFormItemFragment) screen()).editText.length() > 0);
        ((EditFormItemFragment) screen()).editText.setText("Any allergies?");
        shadowOf(main).clickMenuItem(R.id.action_save);
        // Waits until a view holder is bound at position 2 again, meaning the edit was applied and
        // the list was rebuilt.
        awaitOnMain(() -> items() != null && items().findViewHolderForAdapterPosition(2) != null);
        editor.formHeadlineInputLayout.getEditText().setText("Aftercare");
        shadowOf(main).clickMenuItem(R.id.done);
        awaitOnMain(() -> screen() instanceof UserFragment);

        DocumentTemplateSerializer saved = documents().getTemplates(0).blockingGet()[0];
        // Two fields rather than four shows the first attempt added no duplicates. "Any remarks?"
        // is gone, replaced by the edited text.
        assertEquals(2, saved.fields.size());
        assertEquals("Keep the area dry.", saved.fields.get(0).text);
        assertEquals("Any allergies?", saved.fields.get(1).text);
    }
}
