/*
 * A snapshot of calendar events plus whether the latest load or change succeeded, compared by
 * content.
 */
package com.fenrera.microblading.domain.calendar.model

class EventsState(val events: Iterable<Event>, val success: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventsState) return false
        // Uses the iterable's own equals, so states built on the same set instance stay equal even
        // after that set changes.
        if (events != other.events) return false
        if (success != other.success) return false

        return true
    }

    override fun hashCode(): Int {
        var result = events.hashCode()
        result = 31 * result + if (success) 1 else 0
        return result
    }

    override fun toString(): String {
        return "EventsState(events=$events, success=$success)"
    }
}
