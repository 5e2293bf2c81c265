/*
 * Has the patient and the witness sign a form opened on the device. Both signature paths stored on
 * the form's patient must name files that begin with the PNG header bytes.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertArrayEquals;

import com.fenrera.microblading.domain.user.model.Patient;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignaturesTest extends FormsCase {
    /**
     * The first four bytes of any PNG file: 0x89 followed by ASCII "PNG".
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    @Test
    public void thePatientAndTheWitnessSignAndTheirSignaturesAreKeptAsPictures() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        DocumentFormFragment form = fillOnDevice();

        sign(form.addSignatureButton);
        sign(form.addWitnessSignatureButton);

        Patient patient = form.documentFormPresenter.createClientFormInteractor.getPatient();
        // Arrays.copyOf pads with zeros when the file is shorter than four bytes, so a short or
        // empty file fails the comparison instead of throwing.
        assertArrayEquals(PNG, Arrays.copyOf(Files.readAllBytes(new File(patient.getSignature()).toPath()), 4));
        assertArrayEquals(PNG, Arrays.copyOf(Files.readAllBytes(new File(patient.getWitnessSignature()).toPath()), 4));
    }
}
