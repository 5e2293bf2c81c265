/*
 * Copies the first library template into the user's own set and opens the profile. It then expects
 * three rows in order: the copied template's title, the add-new row, and an add-from-library row
 * that carries the library size.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTemplatesTest extends FormsCase {

    @Test
    public void theProfileListsMyTemplatesAndTheRowsToAddMore() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        DocumentTemplateSerializer[] library = documents().getTemplates(1).blockingGet();
        DocumentTemplateSerializer template = library[0];
        // blockingAwait holds the test until the copy has finished on the server, so the profile's
        // first load already includes it.
        documents().copyTemplate(template.id).blockingAwait();

        openProfile();
        awaitOnMain(() -> templates().getChildCount() == 3);
        // With a library of four templates, for example, the last row must read "Add from library
        // (4)".
        assertEquals(Arrays.asList(template.title, main.getString(R.string.add_new_template), "Add from library (" + library.length + ")"),
                templateTitles());
    }
}
