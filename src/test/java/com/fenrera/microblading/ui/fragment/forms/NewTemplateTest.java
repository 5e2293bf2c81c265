/*
 * Creates a template from the profile and checks what gets saved. In the editor it sets a
 * headline, turns on client photo ID, picks the second language from a dialog, adds a checkbox
 * item and an input item, and drags the second item above the first. After done, the stored
 * template and the profile list must both match those choices.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer;
import com.fenrera.microblading.ui.fragment.user.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewTemplateTest extends FormsCase {

    @Test
    public void aNewTemplateIsSavedWithItsSettingsAndItemsInTheDraggedOrder() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        openProfile();
        // The account has no templates of its own yet, so position 0 is taken as the add-new row,
        // which opens an empty editor.
        templates().findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitOnMain(() -> items() != null && items().findViewHolderForAdapterPosition(0) != null);
        EditFormFragment editor = (EditFormFragment) screen();

        editor.formHeadlineInputLayout.getEditText().setText("Aftercare");
        editor.clientPhotoIdSwitch.setChecked(true);
        ((android.view.View) editor.languageTextView.getParent()).performClick();
        awaitOnMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        awaitOnMain(() -> "Spanish".contentEquals(editor.languageTextView.getText()));
        // addItem's flag picks the item kind: false saves as a "checkbox" field and true as an
        // "input" field, as the type checks below confirm.
        addItem("Keep the area dry for ten days.", false);
        addItem("Any remarks?", true);
        // onMoveItem(1, 0) moves the second item to the top, so the saved order is the reverse of
        // the order added.
        editor.adapter.onMoveItem(1, 0);

        shadowOf(main).clickMenuItem(R.id.done);
        awaitOnMain(() -> screen() instanceof UserFragment);
        // Argument 0 reads the user's own templates here, unlike the 1 that other tests use for
        // the library; entry 0 is the one just saved.
        DocumentTemplateSerializer saved = documents().getTemplates(0).blockingGet()[0];
        assertEquals("Aftercare", saved.title);
        assertEquals("es", saved.language);
        assertTrue(saved.allow_user_id);
        assertEquals("Any remarks?", saved.fields.get(0).text);
        assertEquals("input", saved.fields.get(0).type);
        assertEquals("Keep the area dry for ten days.", saved.fields.get(1).text);
        assertEquals("checkbox", saved.fields.get(1).type);
        awaitOnMain(() -> templateTitles().contains("Aftercare"));
        // Once the list refreshes, the new template must be its first row.
        assertEquals("Aftercare", templateTitles().get(0));
    }
}
