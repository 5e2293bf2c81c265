/*
 * Supplies CalendarInteractor objects, each built around the EventsRepository that the stored
 * provider returns when get() is called.
 */
package com.fenrera.microblading.domain.calendar;

import com.fenrera.microblading.domain.calendar.repository.EventsRepository;

import javax.inject.Provider;

public final class CalendarInteractor_Factory implements Provider<CalendarInteractor> {
  private final Provider<EventsRepository> eventsRepositoryProvider;

  public CalendarInteractor_Factory(Provider<EventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public CalendarInteractor get() {
    // A new CalendarInteractor is constructed on every call, though the repository it receives may
    // be shared if the provider reuses one.
    return newInstance(eventsRepositoryProvider.get());
  }

  public static CalendarInteractor_Factory create(
      Provider<EventsRepository> eventsRepositoryProvider) {
    return new CalendarInteractor_Factory(eventsRepositoryProvider);
  }

  public static CalendarInteractor newInstance(EventsRepository eventsRepository) {
    return new CalendarInteractor(eventsRepository);
  }
}
