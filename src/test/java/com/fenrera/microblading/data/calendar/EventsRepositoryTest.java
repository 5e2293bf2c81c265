/*
 * Runs the calendar repository against the backend replacement. The tests cover month filtering,
 * edits, deletion and time zones for appointments. Months are passed as 1 to 12. Starts must go
 * over the wire in UTC and come back as the same instant whatever the device's zone.
 */
package com.fenrera.microblading.data.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenrera.microblading.api.entries.EntriesApiModule;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.domain.calendar.model.Event;
import com.fenrera.microblading.domain.calendar.repository.EventsRepository;

import java.time.Instant;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventsRepositoryTest extends BackendCase {

    @Test
    public void anAppointmentIsInItsOwnMonthOnlyAndFollowsEditsAndDeletion() {
        signIn("ann@salon.test", "+15550001111");
        EventsRepository repository = new CalendarDataModule().provideEventsRepository(
                new EntriesApiModule().providesEntriesApi(retrofit));
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Months as WeekView gives them, 1 to 12.
        int month = today.get(Calendar.MONTH) + 1;

        // The appointment starts now, so it belongs to the current month.
        Event event = repository.add(new Event(0, new Date(), 90, "Anna", "anna@mail.test", "+15550003333", "Microblading", "UTC")).blockingGet();

        List<Event> thisMonth = repository.getEvents(year, month).blockingGet();
        assertEquals("Anna", thisMonth.get(0).getName());
        // This wraps December into January of the next year. For month 12 it gives 12 % 12 + 1 =
        // 1, and for month 5 it gives 6.
        int nextMonth = month % 12 + 1;
        assertTrue(repository.getEvents(month == 12 ? year + 1 : year, nextMonth).blockingGet().isEmpty());

        event.setProcedure("Touch-up");
        // The edit is saved to the server, and the next assertion reads it back from the server.
        repository.edit(event).blockingGet();
        assertEquals("Touch-up", repository.getEvents(year, month).blockingGet().get(0).getProcedure());

        repository.delete(event).blockingAwait();
        assertTrue(repository.getEvents(year, month).blockingGet().isEmpty());
    }

    @Test
    public void aStartIsSentAndReadInUtcWhateverTheDevicesZone() {
        signIn("ann@salon.test", "+15550001111");
        EventsRepository repository = new CalendarDataModule().provideEventsRepository(
                new EntriesApiModule().providesEntriesApi(retrofit));
        // The device zone is moved off UTC, so a conversion that used the local zone would shift
        // the start by hours.
        inZone("America/New_York", () -> {
            Date start = Date.from(Instant.parse("2026-12-10T15:00:00Z"));
            repository.add(new Event(0, start, 60, "Anna", "anna@mail.test", "+15550003333", "Microblading", "UTC")).blockingGet();

            // The raw API entry shows what was sent: 15:00 UTC with a Z, not the New York wall
            // time.
            assertEquals("2026-12-10T15:00:00Z", new EntriesApiModule().providesEntriesApi(retrofit)
                    .getEntries("2026-12-01", "2026-12-31").blockingGet().get(0).start);
            // Reading back through the repository gives the same instant that was added.
            assertEquals(start, repository.getEvents(2026, 12).blockingGet().get(0).getStart());
        });
    }
}
