/*
 * Drives the documents API and DocumentsServiceImpl against the backend replacement. A signed PDF
 * goes up into a client's set, comes back down, and is deleted. A template is copied and then
 * mailed. Gson's date handling is checked for seven-digit fractions of a second.
 */
package com.fenrera.microblading.data.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenrera.microblading.api.documents.DocumentsApi;
import com.fenrera.microblading.api.documents.DocumentsApiModule;
import com.fenrera.microblading.api.documents.model.DocumentSetSerializer;
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer;
import com.fenrera.microblading.api.documents.model.EmailForms;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.data.DataModule;
import com.fenrera.microblading.domain.documents.model.Document;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.gson.Gson;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentsTest extends BackendCase {

    @Test
    public void aSignedPdfIsUploadedToItsClientFormAndDownloadedBack() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        DocumentsApi api = new DocumentsApiModule().providesDocumentsApi(retrofit);
        DocumentsServiceImpl service = new DocumentsServiceImpl(app, api);
        // A temporary file stands for the signed PDF. The assertion after the download compares
        // its exact bytes.
        File pdf = File.createTempFile("consent", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 signed".getBytes());

        DocumentSetSerializer set = api.createSet("Anna", "", null).blockingGet();
        // The upload is attached to the set just created, which becomes the first set in the
        // listing.
        Document document = service.uploadFile("Consent", pdf, set.id).blockingGet();
        assertEquals("Consent", document.getTitle());
        // loadFile takes the document's file URL and returns the path of the downloaded local
        // copy.
        String downloaded = service.loadFile(document.getFile()).blockingGet();

        assertEquals("%PDF-1.4 signed", new String(Files.readAllBytes(new File(downloaded).toPath())));
        // Only the uploaded document is in the set. After deletion the set stays but is empty.
        assertEquals(1, api.getSets(15, 0).blockingGet().results.get(0).documents.size());

        api.deleteDocument(document.getId()).blockingAwait();
        assertTrue(api.getSets(15, 0).blockingGet().results.get(0).documents.isEmpty());
    }

    @Test
    public void aLibraryTemplateIsCopiedToMineAndMailedToAClient() {
        signIn("ann@salon.test", "+15550001111");
        DocumentsApi api = new DocumentsApiModule().providesDocumentsApi(retrofit);

        DocumentTemplateSerializer fromLibrary = api.getTemplates(1).blockingGet()[0];
        // The template from the list under 1 is copied. The list under 0 then begins with a copy
        // that has the same title.
        api.copyTemplate(fromLibrary.id).blockingAwait();
        DocumentTemplateSerializer mine = api.getTemplates(0).blockingGet()[0];
        assertEquals(fromLibrary.title, mine.title);

        api.sendFormMail(new EmailForms("anna@mail.test", Collections.singletonList(mine.id), "Please fill")).blockingGet();
        // The backend's store records each mail it sends, and the copied template's title appears
        // in the first one.
        assertTrue(backend.store.mails.get(0).contains(fromLibrary.title));
    }

    @Test
    public void aSetsCreatedTimeWithSevenFractionDigitsKeepsItsMilliseconds() throws Exception {
        Gson gson = new DataModule().provideGson();

        // Seven fraction digits are read as milliseconds from the first three. For .1234567 that
        // is 123 ms, and 4567 is dropped.
        Date created = gson.fromJson("\"2026-12-01T10:00:00.1234567\"", Date.class);

        // SimpleDateFormat parses in the default zone, so the expected date is read the same way
        // as Gson's result.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse("2026-12-01T10:00:00.123"), created);
        // Writing pads the milliseconds back to seven digits, so .123 becomes .1230000.
        assertEquals("\"2026-12-01T10:00:00.1230000\"", gson.toJson(created));
    }
}
