/*
 * Opens scheduling with the backend offline, so the first load fails and a retry view appears. It
 * then brings the backend back and clicks retry, after which the single seeded appointment must be
 * the only event this month.
 */
package com.fenrera.microblading.ui.fragment.scheduling;

import static org.junit.Assert.assertEquals;


import com.fenrera.microblading.R;
import com.fenrera.microblading.domain.calendar.model.Event;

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
        // The retry view is found by its text within the activity's decor view, and it is waited
        // for because the failed load shows it only later.
        awaitOnMain(() -> !withText(main.getWindow().getDecorView(), retry).isEmpty());

        backend.store.offline = false;
        withText(main.getWindow().getDecorView(), retry).get(0).performClick();
        awaitOnMain(() -> !thisMonth().isEmpty());
        assertEquals(1, thisMonth().size());
        assertEquals("Kate", thisMonth().get(0).getName());
    }

}
