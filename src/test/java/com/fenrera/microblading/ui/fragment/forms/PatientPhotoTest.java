/*
 * Opens a form on the device and attaches an ID photo. It checks that the button label changes to
 * the "added" string and that the patient held by the form's interactor points to a file with
 * content.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrera.microblading.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatientPhotoTest extends FormsCase {

    @Test
    public void thePatientsIdPhotoIsAttachedToTheForm() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        DocumentFormFragment form = fillOnDevice();

        attachIdPhoto(form);

        assertEquals(main.getString(R.string.added), form.addPatientPhotoButton.getText().toString());
        String photo = form.documentFormPresenter.createClientFormInteractor.getPatient().getPatientID();
        // File.length() returns 0 for a path that does not exist, so this also fails if no file
        // was written.
        assertTrue(new File(photo).length() > 0);
    }
}
