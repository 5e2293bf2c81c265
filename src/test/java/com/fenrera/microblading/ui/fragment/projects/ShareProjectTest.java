/*
 * Opens a saved project and presses share. It checks that a chooser was started, that its inner
 * send intent has type image/jpeg and carries a content URI under the app's provider authority,
 * and that the file behind that URI decodes as a JPEG 64 pixels wide.
 */
package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.fenrera.microblading.R;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareProjectTest extends ProjectsCase {

    @Test
    public void theProjectsImageIsSharedAsAJpegThroughTheFileProvider() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        saveProject("Anna's brows");
        openMain();
        DetailProjectFragment detail = openProject();

        View share = detail.getView().findViewById(R.id.shareButton);
        share.performClick();
        share.performClick();

        // Only the next started activity is read, and it must be the chooser, with the send intent
        // nested under EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus the image picker library's provider suffix, so
        // the shared file is served by that provider under this app's package.
        assertEquals(app.getPackageName() + ".com.vansuita.pickimage.provider", image.getAuthority());
        try (InputStream jpeg = app.getContentResolver().openInputStream(image)) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            // inJustDecodeBounds makes decodeStream read only the header, filling outMimeType and
            // outWidth without building a bitmap.
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(jpeg, null, size);
            assertTrue(size.outMimeType.endsWith("jpeg"));
            assertEquals(64, size.outWidth);
        }
    }
}
