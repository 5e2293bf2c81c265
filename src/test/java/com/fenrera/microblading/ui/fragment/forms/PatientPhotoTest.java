package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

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
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DocumentFormFragment form = fillOnDevice();

        form.addPatientPhotoButton.performClick();
        awaitOnMain(() -> main.getSupportFragmentManager().findFragmentByTag("pick:image") != null);
        pickFromGallery(main, photo("id_card.png"));
        awaitOnMain(() -> main.getString(R.string.added).contentEquals(form.addPatientPhotoButton.getText()));

        assertEquals(main.getString(R.string.added), form.addPatientPhotoButton.getText().toString());
        String photo = form.documentFormPresenter.createClientFormInteractor.getPatient().getPatientID();
        assertTrue(new File(photo).length() > 0);
    }
}
