/*
 * Checks that the library screen shows one row per template, in the order the documents API
 * returns them, and that each row carries the template's title and language_img text. The expected
 * templates are fetched first; then the screen is opened and the test waits for its rows.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends FormsCase {

    @Test
    public void theLibraryListsItsTemplatesWithTheirLanguages() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        // The blocking fetch gives the reference list before any screen exists, so later
        // comparisons do not race the screen's own load.
        DocumentTemplateSerializer[] library = documents().getTemplates(1).blockingGet();

        RecyclerView list = openLibrary();
        // Rows are bound asynchronously, so the test waits until the child count matches before
        // reading any row.
        awaitOnMain(() -> list.getChildCount() == library.length);
        assertEquals(library.length, list.getChildCount());
        for (int i = 0; i < library.length; i++) {
            assertEquals(library[i].title, ((TextView) list.getChildAt(i).findViewById(R.id.title_text_view)).getText().toString());
            assertEquals(library[i].language_img, ((TextView) list.getChildAt(i).findViewById(R.id.language_text_view)).getText().toString());
        }
    }
}
