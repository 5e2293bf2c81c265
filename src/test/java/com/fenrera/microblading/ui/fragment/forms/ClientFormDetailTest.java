/*
 * Checks the detail screen of a client form using FormsCase helpers. The test creates a form with
 * the note "first visit" and one document, then opens its detail. It edits the note through the
 * editNote menu dialog, then deletes the document through its delete button and confirmation
 * dialog. After each step the test reads the sets back from the documents API to confirm the
 * server holds the change. The form itself must still exist once its only document is gone.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.fenrera.microblading.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClientFormDetailTest extends FormsCase {

    @Test
    public void theNoteIsEditedAndADocumentIsDeletedFromTheClientForm() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        clientFormWithDocument("first visit", 1);
        DetailClientFormFragment detail = openDetail();
        awaitOnMain(() -> "first visit".contentEquals(detail.noteTextView.getText()));

        shadowOf(main).clickMenuItem(R.id.editNote);
        awaitOnMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        // first finds an EditText inside the dialog's decor view and sets the new note there.
        first(note.getWindow().getDecorView(), EditText.class).setText("second visit booked");
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitOnMain(() -> "second visit booked".contentEquals(detail.noteTextView.getText()));
        // The server copy is read back to prove the note was saved and not only shown on screen.
        assertEquals("second visit booked", documents().getSets(15, 0).blockingGet().results.get(0).text);

        // In the first row, delete_button is hidden while delete is shown. The click on delete
        // then goes through a confirmation dialog, whose positive button is pressed.
        assertEquals(View.GONE, detail.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_button).getVisibility());
        assertEquals(View.VISIBLE, detail.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).getVisibility());
        detail.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait polls the server copy until its document list is empty.
        awaitOnMain(() -> documents().getSets(15, 0).blockingGet().results.get(0).documents.isEmpty());
        assertTrue(documents().getSets(15, 0).blockingGet().results.get(0).documents.isEmpty());
        // The set count stays at 1, so deleting the last document leaves the client form in place.
        assertEquals(1, documents().getSets(15, 0).blockingGet().results.size());
    }
}
