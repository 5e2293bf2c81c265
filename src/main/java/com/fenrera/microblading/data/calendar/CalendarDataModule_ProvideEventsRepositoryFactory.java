/*
 * Supplies an EventsRepository backed by EntriesApi: get() asks the EntriesApi provider for an
 * instance and passes it to CalendarDataModule.provideEventsRepository. The static
 * provideEventsRepository holds the real step, so it can also be called with an EntriesApi already
 * in hand, and create() merely wraps the constructor.
 */
package com.fenrera.microblading.data.calendar;

import com.fenrera.microblading.api.entries.EntriesApi;
import com.fenrera.microblading.domain.calendar.repository.EventsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarDataModule_ProvideEventsRepositoryFactory implements Provider<EventsRepository> {
  private final CalendarDataModule module;

  private final Provider<EntriesApi> entriesApiProvider;

  public CalendarDataModule_ProvideEventsRepositoryFactory(CalendarDataModule module,
      Provider<EntriesApi> entriesApiProvider) {
    this.module = module;
    this.entriesApiProvider = entriesApiProvider;
  }

  @Override
  public EventsRepository get() {
    return provideEventsRepository(module, entriesApiProvider.get());
  }

  public static CalendarDataModule_ProvideEventsRepositoryFactory create(CalendarDataModule module,
      Provider<EntriesApi> entriesApiProvider) {
    return new CalendarDataModule_ProvideEventsRepositoryFactory(module, entriesApiProvider);
  }

  public static EventsRepository provideEventsRepository(CalendarDataModule instance,
      EntriesApi entriesApi) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideEventsRepository(entriesApi));
  }
}
