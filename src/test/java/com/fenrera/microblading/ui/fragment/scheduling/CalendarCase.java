/*
 * Gives the scheduling tests a main activity opened on the Scheduling section and a repository
 * over the shared retrofit for seeding appointments. openScheduling must run first, since
 * scheduling, weekView and thisMonth all read the activity it stores. thisMonth asks WeekView's
 * own month listener for the current month, so it returns the events the screen would draw.
 */
package com.fenrera.microblading.ui.fragment.scheduling;

import android.app.Fragment;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.fenrera.microblading.R;
import com.fenrera.microblading.api.entries.EntriesApiModule;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.data.calendar.CalendarDataModule;
import com.fenrera.microblading.domain.calendar.repository.EventsRepository;
import com.fenrera.microblading.ui.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;

/** Opens the Scheduling section as the bottom bar does, and reads the month that WeekView asks for. */
abstract class CalendarCase extends BackendCase {
    protected MainActivity main;

    protected EventsRepository entries() {
        return new CalendarDataModule().provideEventsRepository(new EntriesApiModule().providesEntriesApi(retrofit));
    }

    protected void openScheduling() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitOnMain(() -> main.findViewById(R.id.navigation) != null);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_scheduling);
        awaitOnMain(() -> scheduling() != null && scheduling().getView() != null);
    }

    protected SchedulingFragment scheduling() {
        Fragment page = main.getFragmentManager().findFragmentById(R.id.mainContainer)
                .getChildFragmentManager().findFragmentById(R.id.main_grid);
        // Stays null until the child page in main_grid is a SchedulingFragment, which lets
        // awaitOnMain poll it safely.
        return page instanceof SchedulingFragment ? (SchedulingFragment) page : null;
    }

    protected WeekView weekView() {
        return scheduling().getView().findViewById(R.id.weekView);
    }

    /** This month's events, as WeekView gets them when it draws the month (months 1 to 12). */
    @SuppressWarnings("unchecked")
    protected List<WeekViewEvent> thisMonth() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added: a date in March gives 2 + 1 = 3.
        return (List<WeekViewEvent>) weekView().getMonthChangeListener()
                .onMonthChange(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
    }
}
