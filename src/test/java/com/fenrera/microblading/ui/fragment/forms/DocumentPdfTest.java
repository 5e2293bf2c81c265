/*
 * Uploads a two-page blank PDF to a new client form, then opens that document from the form's
 * detail screen. The storage permission is granted and its result is passed to the activity by
 * hand before the viewer shows. The share action is then expected to send the exact bytes of the
 * uploaded file.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.fenrera.microblading.R;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentPdfTest extends FormsCase {

    @Test
    public void aDocumentOpensAfterTheStoragePermissionAndIsShared() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        File pdf = clientFormWithDocument("", 2);
        openDetail().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the document asks for storage; the request code from that call is echoed back
        // below.
        int request = shadowOf(main).getLastRequestedPermission().requestCode;
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 0 is PackageManager.PERMISSION_GRANTED.
        main.onRequestPermissionsResult(request, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0});
        awaitOnMain(() -> screen() instanceof DocumentFragment
                && first(screen().getView(), PDFView.class).getPageCount() == 2);
        assertEquals(2, first(screen().getView(), PDFView.class).getPageCount());

        // Clears earlier activity starts so the next one read is the share intent.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).clickMenuItem(R.id.actionShare);
        awaitOnMain(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // EXTRA_STREAM is read back through the content resolver and must match the uploaded file
        // byte for byte.
        try (InputStream shared = main.getContentResolver().openInputStream((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(pdf.toPath()), shared.readAllBytes());
        }
    }
}
