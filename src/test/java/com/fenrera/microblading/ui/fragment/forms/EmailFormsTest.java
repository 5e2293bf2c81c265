/*
 * Emails the account's forms to a client through the email screen. That screen is reached by
 * answering the fill dialog with its negative button. A malformed address is refused on the field
 * without any request to the backend. An offline send shows the network error and stays on the
 * screen. An online send records a mail naming the template and the address, and leaves the
 * screen.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmailFormsTest extends FormsCase {

    @Test
    public void chosenFormsAreEmailedToTheClientAndAMalformedAddressIsRefused() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        DocumentTemplateSerializer template = documents().getTemplates(1).blockingGet()[0];
        documents().copyTemplate(template.id).blockingAwait();
        // The negative button on the fill choice leads to EmailFormsTragment's screen rather than
        // filling on the device.
        chooseForms(DialogInterface.BUTTON_NEGATIVE);
        awaitOnMain(() -> screen() instanceof EmailFormsFragment && screen().getView() != null);

        EditText email = screen().getView().findViewById(R.id.emailET);
        ((EditText) screen().getView().findViewById(R.id.mailTextET)).setText("Please fill these before your visit");
        email.setText("anna@mail");
        // Counting requests before and after shows the refused address never reached the backend.
        int calls = backend.requestCount();
        shadowOf(main).clickMenuItem(R.id.action_send_mail);
        assertNotNull(email.getError());
        assertEquals(calls, backend.requestCount());

        email.setText("anna@mail.test");
        backend.store.offline = true;
        shadowOf(main).clickMenuItem(R.id.action_send_mail);
        String networkError = main.getString(R.string.network_error);
        // The error text is searched across the whole window, since it may show outside the
        // fragment.
        awaitOnMain(() -> !withText(main.getWindow().getDecorView(), networkError).isEmpty());
        assertFalse(withText(main.getWindow().getDecorView(), networkError).isEmpty());
        assertTrue(screen() instanceof EmailFormsFragment);

        backend.store.offline = false;
        shadowOf(main).clickMenuItem(R.id.action_send_mail);
        // Waits for both the recorded mail and leaving the screen, so the asserts below see the
        // finished send.
        awaitOnMain(() -> !backend.store.mails.isEmpty() && !(screen() instanceof EmailFormsFragment));
        assertTrue(backend.store.mails.get(0).contains(template.title));
        assertTrue(backend.store.mails.get(0).contains("anna@mail.test"));
    }
}
