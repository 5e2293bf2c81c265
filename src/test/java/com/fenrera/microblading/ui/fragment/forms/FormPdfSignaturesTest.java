/*
 * Fills two forms of one client on the device, with an ID photo and a signature on the first and a
 * different signature on the second. After Done on the second form, each form's PDF screen is
 * found by its form id. The first PDF must hold the ID photo and the first signature. The second
 * must hold only its own signature and no ID photo. The patient object is read after each signing,
 * because getSignature returns the latest file.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.domain.user.model.Patient;
import com.fenrera.microblading.ui.fragment.MainFragment;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormPdfSignaturesTest extends FormsCase {

    @Test
    public void eachFormsPdfDrawsTheSignatureAndIdPhotoGivenOnThatForm() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        DocumentFormFragment form = fillOnDevice();
        Patient patient = form.documentFormPresenter.createClientFormInteractor.getPatient();
        form.dateRow.setDate(new Date());
        form.nameRow.setText("Anna Smith");
        form.birthdayRow.setDate(new Date(0));
        attachIdPhoto(form);
        // Different stroke ends on the two forms make the signature bitmaps differ, so a picture
        // matches only one of them.
        sign(form.addSignatureButton, 60, 30);
        String firstSignature = patient.getSignature();
        DocumentFormFragment second = nextForm(form);
        sign(second.addSignatureButton, 150, 100);
        String secondSignature = patient.getSignature();
        second.doneButton.performClick();

        List<ImageView> first = pdfPictures(form.documentFormPresenter.getFormId());
        // The ID photo is the picture laid out 250 high.
        assertTrue("the first PDF holds the ID photo", first.stream().anyMatch(view -> view.getLayoutParams().height == 250));
        assertTrue("the first PDF holds the first signature", first.stream().anyMatch(view -> shows(view, firstSignature)));
        List<ImageView> last = pdfPictures(second.documentFormPresenter.getFormId());
        assertTrue("the second PDF holds no ID photo", last.stream().noneMatch(view -> view.getLayoutParams().height == 250));
        assertTrue("the second PDF holds its own signature", last.stream().anyMatch(view -> shows(view, secondSignature)));
        assertTrue(last.stream().noneMatch(view -> shows(view, firstSignature)));
        awaitOnMain(() -> screen() instanceof MainFragment);
    }

    /** The pictures on the pages of the PDF screen of this form, once its signature is drawn. */
    private List<ImageView> pdfPictures(int formId) throws InterruptedException {
        // A picture 100 high marks the drawn signature; waiting for it keeps the page list from
        // being read too early.
        awaitOnMain(() -> pdf(formId) != null
                && all(pdf(formId).getView(), ImageView.class).stream().anyMatch(view -> view.getLayoutParams().height == 100));
        return all(pdf(formId).getView().findViewById(R.id.pdfPagesView), ImageView.class);
    }

    private CreatePdfFragment pdf(int formId) {
        Fragment pdf = screen().getChildFragmentManager().findFragmentById(R.id.fragment_container);
        // Returns null unless the child container holds the PDF screen of this form with its view
        // made, so waits keep retrying until then.
        return pdf instanceof CreatePdfFragment && ((CreatePdfFragment) pdf).presenter.getFormId() == formId
                && pdf.getView() != null ? (CreatePdfFragment) pdf : null;
    }

    private static boolean shows(ImageView view, String file) {
        // Compares pixels with the signature file decoded from disk, so the same file drawn at
        // another size would not match.
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(file));
    }
}
