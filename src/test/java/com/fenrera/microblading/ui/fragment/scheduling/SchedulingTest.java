package com.fenrera.microblading.ui.fragment.scheduling;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenrera.microblading.R;
import com.fenrera.microblading.domain.calendar.model.Event;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchedulingTest extends CalendarCase {

    @Test
    public void theMonthsAppointmentsShowAndRetryReloadsAfterALostNetwork() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        entries().add(new Event(0, new Date(), 90, "Kate", "kate@mail.test", "+15550003333", "Microblading", "UTC")).blockingGet();
        backend.store.offline = true;
        openScheduling();
        String retry = main.getString(R.string.retry);
        awaitOnMain(() -> !withText(retry).isEmpty());

        backend.store.offline = false;
        withText(retry).get(0).performClick();
        awaitOnMain(() -> !thisMonth().isEmpty());
        assertEquals(1, thisMonth().size());
        assertEquals("Kate", thisMonth().get(0).getName());
    }

    private ArrayList<View> withText(String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
