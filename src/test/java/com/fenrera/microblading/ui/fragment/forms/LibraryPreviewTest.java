/*
 * Opens the preview of a library template with a sample patient and checks the PDF view that
 * results. The view must show exactly one page and be visible, and the progress bar must be GONE,
 * which shows loading ended rather than stalled.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenrera.microblading.R;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPreviewTest extends FormsCase {

    @Test
    public void aLibraryTemplateIsPreviewedAsAPdfWithASamplePatient() throws Exception {
        signIn("ann@salon.test", "+15550001111");

        PDFView preview = openPreview();
        assertEquals(1, preview.getPageCount());
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(View.GONE, screen().getView().findViewById(R.id.progressBar).getVisibility());
    }
}
