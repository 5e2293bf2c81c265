/*
 * Reads and changes calendar events through EntriesApi, converting each entry between its network
 * form and the domain Event with Mapper. getEvents turns a year and month into the month's first
 * and last day, formats both as yyyy-MM-dd, and asks the API for the entries in that range. add
 * and edit send one converted event and map the API's reply back, and delete sends only the event
 * id.
 */
package com.fenrera.microblading.data.calendar

import com.fenrera.microblading.api.entries.EntriesApi
import com.fenrera.microblading.data.Mapper
import com.fenrera.microblading.domain.calendar.model.Event
import com.fenrera.microblading.domain.calendar.repository.EventsRepository
import io.reactivex.Completable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar

class EventsRepositoryImpl(private val api: EntriesApi) : EventsRepository {

    /**
     * Only the date part is formatted, so the time of day left on the Calendar objects does not
     * affect the range sent to the API.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd")
    override fun getEvents(year: Int, month: Int): Single<List<Event>> {
        // The month comes as WeekView counts it, 1 to 12; Calendar counts from 0.
        val monthStart = Calendar.getInstance()
        monthStart.set(Calendar.YEAR, year)
        monthStart.set(Calendar.MONTH, month - 1)
        monthStart.set(Calendar.DAY_OF_MONTH, 1)
        val firstDay = monthStart.time
        val monthEnd = Calendar.getInstance()
        monthEnd.set(Calendar.YEAR, year)
        monthEnd.set(Calendar.MONTH, month - 1)
        // keep today's day from rolling into the next month before the maximum is read
        monthEnd.set(Calendar.DAY_OF_MONTH, 1)
        // getActualMaximum accounts for month length and leap years: month 4 gives 30, and month 2
        // gives 29 in a leap year and 28 otherwise.
        monthEnd.set(Calendar.DAY_OF_MONTH, monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH))
        val lastDay = monthEnd.time
        return api.getEntries(sdf.format(firstDay), sdf.format(lastDay)).map { entries ->
            entries.map {
               Mapper.fromNetwork(it)
            }
        }
    }

    override fun add(event: Event): Single<Event> =
        api.addEntries(Mapper.toNetwork(event)).map {
            Mapper.fromNetwork(it)
        }

    override fun delete(event: Event): Completable = api.deleteEntry(event.id)

    override fun edit(event: Event): Single<Event> =
        api.patch(Mapper.toNetwork(event)).map {
            Mapper.fromNetwork(it)
        }


}
