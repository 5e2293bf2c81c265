/*
 * Builds the events repository by wrapping the given EntriesApi in a new EventsRepositoryImpl.
 */
package com.fenrera.microblading.data.calendar

import com.fenrera.microblading.api.entries.EntriesApi
import com.fenrera.microblading.domain.calendar.repository.EventsRepository

class CalendarDataModule {
    fun provideEventsRepository(entriesApi: EntriesApi): EventsRepository {
        return EventsRepositoryImpl(entriesApi)
    }
}
