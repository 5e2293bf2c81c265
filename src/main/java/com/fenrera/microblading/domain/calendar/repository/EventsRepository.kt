package com.fenrera.microblading.domain.calendar.repository

import com.fenrera.microblading.domain.calendar.model.Event
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Contract for loading and changing calendar events; reads take one month of a year and writes
 * return the stored event.
 */
interface EventsRepository {
    fun getEvents(year: Int, month: Int): Single<List<Event>>

    fun add(event: Event): Single<Event>

    fun edit(event: Event): Single<Event>

    fun delete(event: Event): Completable
}
