/*
 * Fills the first form of a new client form on the device. Done is first pressed with the date,
 * birthday and signature given but no name, and the form must refuse it and stay. It then goes on
 * to the next form once the name, a checkbox and a text field are filled. The next form is
 * expected in Spanish and to carry the name over from the first.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.CheckBox;
import android.widget.EditText;

import com.fenrera.microblading.R;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FillFormTest extends FormsCase {

    @Test
    public void aFilledFormMovesToTheNextInItsLanguageAndAnEmptyNameIsRefused() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        DocumentFormFragment form = fillOnDevice();
        assertEquals("Microblading consent", form.titleHeader.getText().toString());
        awaitOnMain(() -> "General information".contentEquals(form.header.getText()));
        // The first template shows four checkboxes in its fields section.
        assertEquals(4, all(form.fieldsSection, CheckBox.class).size());

        form.dateRow.setDate(new Date());
        // new Date(0) is the epoch, a valid birthday that is clearly different from today.
        form.birthdayRow.setDate(new Date(0));
        sign(form.addSignatureButton);
        form.doneButton.performClick();
        awaitOnMain(() -> !withText(main.getWindow().getDecorView(), "Name field must not be empty").isEmpty());
        assertEquals(1, withText(main.getWindow().getDecorView(), "Name field must not be empty").size());
        // The refused form is still the screen shown.
        assertSame(form, screen());

        form.nameRow.setText("Anna Smith");
        all(form.fieldsSection, CheckBox.class).get(0).performClick();
        all(form.fieldsSection, EditText.class).get(0).setText("None");
        DocumentFormFragment next = nextForm(form);
        assertEquals("Consentimiento de cuidados posteriores", next.titleHeader.getText().toString());
        awaitOnMain(() -> "Información general".contentEquals(next.header.getText()));
        assertEquals("Información general", next.header.getText().toString());
        // The emergency person hint comes from the template's language, while the phone hint below
        // comes from the app's own strings.
        assertEquals("Contacto de emergencia", next.emergencyPersonRow.getHint().toString());
        assertEquals(main.getString(R.string.emergency_contact_person_phone), next.emergencyContactRow.getHint().toString());
        assertEquals("Anna Smith", next.nameRow.getText().toString());
    }
}
