/*
 * Checks that DocumentsServiceImpl serves a document already in the app's external files directory
 * without contacting the server. The API is a dynamic proxy that fails on any call.
 */
package com.fenrera.microblading.data.forms;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fenrera.microblading.api.documents.DocumentsApi;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentsServiceImplTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Any call to the server fails the test: a cached document must not be downloaded again. */
    private final DocumentsApi offlineApi = (DocumentsApi) Proxy.newProxyInstance(
            DocumentsApi.class.getClassLoader(), new Class<?>[]{DocumentsApi.class},
            (proxy, method, args) -> {
                // The error escapes through whatever stream the service builds, so the test fails
                // if any API method is called.
                throw new AssertionError("unexpected call " + method.getName());
            });

    @Test
    public void aDocumentAlreadyDownloadedIsServedFromTheFilesDir() throws Exception {
        // The file is named like the URL's last path segment, and the test expects loadFile to
        // return exactly this file's path.
        File cached = new File(app.getExternalFilesDir(null), "consent.pdf");
        try (FileWriter writer = new FileWriter(cached)) {
            // The content only has to exist. Nothing reads it as a real PDF.
            writer.write("%PDF");
        }

        String path = new DocumentsServiceImpl(app, offlineApi)
                .loadFile("http://files.example/media/consent.pdf").blockingGet();

        assertEquals(cached.getPath(), path);
    }
}
