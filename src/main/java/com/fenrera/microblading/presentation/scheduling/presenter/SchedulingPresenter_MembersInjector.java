/*
 * Assigns the given CalendarInteractor to a SchedulingPresenter's calendarInteractor field. It is
 * the only setter this class offers for that presenter.
 */
package com.fenrera.microblading.presentation.scheduling.presenter;

import com.fenrera.microblading.domain.calendar.CalendarInteractor;

public final class SchedulingPresenter_MembersInjector {
  public static void injectCalendarInteractor(
      SchedulingPresenter instance, CalendarInteractor calendarInteractor) {
    instance.calendarInteractor = calendarInteractor;
  }
}
