/*
 * Fills the new appointment form opened by the scheduling fab, taking the date dialog's date as
 * offered and a duration of 1:30. A first save with no name and a malformed email must flag both
 * fields, leave the procedure field clear and send no request. After both are corrected, the saved
 * appointment must appear this month with the entered name and a length of 90 minutes.
 */
package com.fenrera.microblading.ui.fragment.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.fenrera.microblading.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewAppointmentTest extends CalendarCase {

    @Test
    public void anAppointmentForTodayAppearsAndAnEmptyNameOrMalformedEmailIsRefused() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        openScheduling();
        scheduling().getView().findViewById(R.id.fab).performClick();
        androidx.appcompat.app.AlertDialog form = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The date dialog is confirmed without changes, and the final thisMonth read relies on
        // that date falling in the current month.
        form.findViewById(R.id.datePickerTextView).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        field(form, R.id.procedureEditText).setText("Microblading");
        field(form, R.id.phoneEditText).setText("+15550003333");
        field(form, R.id.emailEditText).setText("kate@mail");
        field(form, R.id.durationTextView).setText("1:30");
        // The request count is taken before saving, so any call the refused save made would show
        // as a difference.
        int calls = backend.requestCount();

        form.findViewById(R.id.saveButton).performClick();
        // The condition never holds, so this only gives the refused save its full wait on the main
        // thread before the errors and request count are checked.
        awaitOnMain(() -> false);
        assertNotNull(field(form, R.id.nameEditText).getError());
        assertNotNull(field(form, R.id.emailEditText).getError());
        assertNull(field(form, R.id.procedureEditText).getError());
        assertEquals(calls, backend.requestCount());

        field(form, R.id.nameEditText).setText("Kate");
        field(form, R.id.emailEditText).setText("kate@mail.test");
        form.findViewById(R.id.saveButton).performClick();
        awaitOnMain(() -> !thisMonth().isEmpty());
        assertEquals("Kate", thisMonth().get(0).getName());
        // 1:30 is 90 minutes, and 90 × 60,000 ms = 5,400,000 ms between start and end.
        assertEquals(90 * 60_000L, thisMonth().get(0).getEndTime().getTimeInMillis() - thisMonth().get(0).getStartTime().getTimeInMillis());
    }

    private static EditText field(androidx.appcompat.app.AlertDialog form, int id) {
        return form.findViewById(id);
    }
}
