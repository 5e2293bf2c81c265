/*
 * Walks one appointment through the scheduling screen: it is opened by calling WeekView's event
 * click listener directly, shown read-only, edited and saved, then deleted. Forms are read as the
 * latest dialog, so each step waits for a dialog other than the one before. The delete is tried
 * first with the backend offline, which must show the network error toast and keep the
 * appointment. It is then tried online, which must leave this month empty.
 */
package com.fenrera.microblading.ui.fragment.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.RectF;
import android.view.View;
import android.widget.EditText;

import com.fenrera.microblading.R;
import com.fenrera.microblading.domain.calendar.model.Event;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppointmentTest extends CalendarCase {

    @Test
    public void anAppointmentOpensReadOnlyIsEditedAndDeleted() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        // The appointment is stored through the repository before the screen opens, so the
        // screen's first load already includes it.
        entries().add(new Event(0, new Date(), 90, "Kate", "kate@mail.test", "+15550003333", "Microblading", "UTC")).blockingGet();
        openScheduling();
        awaitOnMain(() -> !thisMonth().isEmpty());

        weekView().getEventClickListener().onEventClick(thisMonth().get(0), new RectF());
        awaitOnMain(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        // Opening the appointment again while its form shows replaces that form.
        weekView().getEventClickListener().onEventClick(thisMonth().get(0), new RectF());
        // Waits for a dialog other than the first, since the latest dialog stays the old form
        // until the new one is created.
        awaitOnMain(() -> ShadowDialog.getLatestDialog() != first);
        androidx.appcompat.app.AlertDialog form = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        EditText name = form.findViewById(R.id.nameEditText);
        assertEquals("Kate", name.getText().toString());
        // Read-only shows as an unfocusable name field and a hidden save button, and the edit
        // button must make the field focusable again.
        assertFalse(name.isFocusable());
        assertEquals(View.GONE, form.findViewById(R.id.saveButton).getVisibility());

        form.findViewById(R.id.editButton).performClick();
        assertTrue(name.isFocusable());
        name.setText("Kate Smith");
        form.findViewById(R.id.saveButton).performClick();
        // Waits for the reloaded month to carry the new name, not just for any event to be
        // present.
        awaitOnMain(() -> !thisMonth().isEmpty() && "Kate Smith".equals(thisMonth().get(0).getName()));
        assertEquals("Kate Smith", thisMonth().get(0).getName());

        weekView().getEventClickListener().onEventClick(thisMonth().get(0), new RectF());
        // Waits for a new dialog that is also showing, so the delete button is not taken from the
        // closed edit form.
        awaitOnMain(() -> ShadowDialog.getLatestDialog() != form && ShadowDialog.getLatestDialog().isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        // The offline flag on the test backend's store makes the delete request fail, so the error
        // path runs and the appointment must survive.
        backend.store.offline = true;
        shown.findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String networkError = main.getString(R.string.network_error);
        awaitOnMain(() -> networkError.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(networkError, ShadowToast.getTextOfLatestToast());
        assertFalse(thisMonth().isEmpty());

        backend.store.offline = false;
        shown.findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitOnMain(() -> thisMonth().isEmpty());
        assertTrue(thisMonth().isEmpty());
    }
}
