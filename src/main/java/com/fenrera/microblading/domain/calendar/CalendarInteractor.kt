/*
 * Keeps one in-memory set of calendar events, filled month by month, and republishes it as
 * EventsState through a BehaviorSubject. Loads, adds, edits and deletes all go through
 * EventsRepository. A successful call updates the shared set before emitting, so subscribers
 * always see every event accumulated so far, not just one month. New subscribers get the latest
 * state at once.
 */
package com.fenrera.microblading.domain.calendar

import com.fenrera.microblading.domain.calendar.model.CalendarState
import com.fenrera.microblading.domain.calendar.model.Event
import com.fenrera.microblading.domain.calendar.model.EventsState
import com.fenrera.microblading.domain.calendar.repository.EventsRepository
import com.fenrera.microblading.ui.view.utils.async
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class CalendarInteractor(private val eventsRepository: EventsRepository) {
    /**
     * Event equality is by id, so addAll keeps the existing instance whenever an id is already
     * present.
     */
    private val loadedEvents = mutableSetOf<Event>()
    private val stateSubject = BehaviorSubject.create<EventsState>()

    val calendarStateConsumer: Consumer<CalendarState> = Consumer {
        load(it)
    }

    fun load(calendarState: CalendarState) {
        eventsRepository.getEvents(calendarState.year, calendarState.month).async().subscribe({
            loadedEvents.addAll(it)
            stateSubject.onNext(EventsState(loadedEvents, true))
        }, {
            // On failure, the events loaded so far are emitted again, with success set to false.
            stateSubject.onNext(EventsState(loadedEvents, false))

        })
    }

    fun addEvent(event: Event): Single<Event> = eventsRepository.add(event).doOnSuccess {
        loadedEvents.add(it)
        stateSubject.onNext(EventsState(loadedEvents, true))

    }

    fun editEvent(event: Event): Single<Event> = eventsRepository.edit(event).doOnSuccess {
        // The old instance is removed first because add would keep it, since equality is by id
        // only.
        loadedEvents.remove(event)
        loadedEvents.add(it)
        stateSubject.onNext(EventsState(loadedEvents, true))
    }


    fun observe(): Observable<EventsState> = stateSubject

    fun getEvent(id: Long): Single<Event> {
        // Deferred, so the set is searched at subscription time rather than when getEvent is
        // called.
        return Single.defer {
            val event = loadedEvents.find {
                // Event ids are Int, so the Long id is narrowed. A miss fails the Single with
                // NullPointerException.
                it.id == id.toInt()
            }
            if (event == null) Single.error(NullPointerException()) else
                Single.just(event)

        }
    }

    fun deleteEvent(event: Event): Completable = eventsRepository.delete(event).doOnComplete {
        loadedEvents.remove(event)
        stateSubject.onNext(EventsState(loadedEvents, true))
    }


}
