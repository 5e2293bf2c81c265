/*
 * Holds two tests of client form PDFs. The first fills and signs one form, signs a second, and
 * presses done. It then reads back through the documents API that a single set holds both
 * documents, and that each downloads as a PDF whose first page renders with visible dark content.
 * The second test calls the generated CreatePdfView$$State while no view is attached, then
 * attaches a recording view and checks that every command is replayed in its original order.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.documents.model.DocumentSerializer;
import com.fenrera.microblading.api.documents.model.DocumentSetSerializer;
import com.fenrera.microblading.data.forms.DocumentsServiceImpl;
import com.fenrera.microblading.presentation.forms.view.CreatePdfView;
import com.fenrera.microblading.presentation.forms.view.CreatePdfView$$State;
import com.fenrera.microblading.ui.fragment.MainFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.IntStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewClientFormPdfTest extends FormsCase {

    @Test
    public void twoFilledAndSignedFormsEndAsOneClientFormWithTwoPdfs() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        DocumentFormFragment form = fillOnDevice();
        // The name typed here is what the created set's title is compared against later; the
        // birthday is the epoch, new Date(0).
        form.dateRow.setDate(new Date());
        form.nameRow.setText("Anna Smith");
        form.birthdayRow.setDate(new Date(0));
        sign(form.addSignatureButton);
        // nextForm moves from the filled first form to a second one, which is only signed before
        // done is pressed.
        DocumentFormFragment second = nextForm(form);
        sign(second.addSignatureButton);
        second.doneButton.performClick();

        // Repeats the wait up to six times and stops as soon as MainFragment is current, so a slow
        // upload and navigation gets more than one wait period.
        for (int i = 0; i < 6 && !(screen() instanceof MainFragment); i++) awaitOnMain(() -> screen() instanceof MainFragment);
        // Result 0 of the first page of 15 is taken as the set this test just created.
        DocumentSetSerializer created = documents().getSets(15, 0).blockingGet().results.get(0);
        assertEquals("Anna Smith", created.title);
        assertEquals(2, created.documents.size());
        for (DocumentSerializer document : created.documents) {
            // loadFile downloads the document's file and yields a local path, which PDFBox then
            // opens from disk.
            String pdf = new DocumentsServiceImpl(app, documents()).loadFile(document.file).blockingGet();
            try (PDDocument opened = PDDocument.load(new File(pdf))) {
                assertTrue(opened.getNumberOfPages() > 0);
                BufferedImage page = new PDFRenderer(opened).renderImage(0);
                // Masks off alpha with & 0xffffff and compares the remaining RGB as one integer
                // with 0x404040. In effect this needs a red channel below 0x40: black 0x000000
                // passes and white 0xffffff does not. More than 100 such pixels counts as drawn
                // content rather than a blank page.
                assertTrue("the filled form is drawn", IntStream.of(page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth()))
                        .filter(pixel -> (pixel & 0xffffff) < 0x404040).count() > 100);
            }
        }
    }

    @Test
    public void aPdfViewThatComesBackGetsEveryElementAgainInOrder() {
        // Each callback appends one string, so the list records both which commands reached the
        // view and their order.
        List<String> drawn = new ArrayList<>();
        CreatePdfView view = new CreatePdfView() {
            public void save(String fileName) { drawn.add("save"); }
            public void title(String title) { drawn.add(title); }
            public void text(int textRes, String value) { drawn.add(value); }
            public void checkbox(String title, String text, boolean checked) { drawn.add(title); }
            public void signature(String signature) { drawn.add(signature); }
            public void photo(String photo) { drawn.add(photo); }
            public void padding() { drawn.add("padding"); }
            public void logoFromNetwork(String photo) { drawn.add(photo); }
        };
        // The state object is created with no view attached, so every call below is only recorded.
        CreatePdfView$$State state = new CreatePdfView$$State();
        state.title("Consent");
        state.text(R.string.signature, "Anna");
        state.padding();
        state.text(R.string.witness_signature, "Kate");
        state.checkbox("Allergies", "None", true);
        state.padding();
        state.checkbox("Pregnant", "No", false);

        // Attaching replays the recorded calls. The expected list keeps both padding entries and
        // both text values, so repeated commands must not be merged or dropped.
        state.attachView(view);

        assertEquals(Arrays.asList("Consent", "Anna", "padding", "Kate", "Allergies", "padding", "Pregnant"), drawn);
    }
}
