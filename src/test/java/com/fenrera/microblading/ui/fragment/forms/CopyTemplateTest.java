/*
 * Copies a library template from its PDF preview and checks where it then shows. The library is
 * read first, before anything is copied, to get the template and to build the expected last-row
 * label. The preview's add action is expected to land on the profile, with the copy first in the
 * list and in the account's templates.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer;
import com.fenrera.microblading.ui.fragment.user.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CopyTemplateTest extends FormsCase {

    @Test
    public void aPreviewedLibraryTemplateIsCopiedToMine() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        DocumentTemplateSerializer template = documents().getTemplates(1).blockingGet()[0];
        // The label counts the library minus the one template about to be copied: a library of
        // three gives "Add from library (2)".
        String libraryRow = "Add from library (" + (documents().getTemplates(1).blockingGet().length - 1) + ")";
        openPreview();

        shadowOf(main).clickMenuItem(R.id.actionAdd);
        awaitOnMain(() -> screen() instanceof UserFragment && templateTitles().contains(template.title));
        assertEquals(template.title, templateTitles().get(0));
        // getTemplates(0) gives the account's own templates, as opposed to getTemplates(1) used
        // above for the library.
        assertEquals(template.title, documents().getTemplates(0).blockingGet()[0].title);
        awaitOnMain(() -> templateTitles().contains(libraryRow));
        assertEquals(libraryRow, templateTitles().get(templateTitles().size() - 1));
    }
}
