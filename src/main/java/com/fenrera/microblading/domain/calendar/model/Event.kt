/*
 * A calendar appointment whose identity is its id alone: equality, hashing and ordering ignore
 * every other field.
 */
package com.fenrera.microblading.domain.calendar.model

import java.util.Date

/**
 * Fields are mutable, but changing id while the event sits in a hash set breaks lookup, since the
 * hash is the id.
 */
class Event(var id: Int = 0, var start: Date = Date(), var duration: Int = 0, var name: String? = null, var email: String? = null, var phone: String? = null, var procedure: String? = null, var tz: String? = null) : Comparable<Event> {
    override fun compareTo(other: Event): Int {
        return id.compareTo(other.id)
    }

    override fun hashCode(): Int {
        return id
    }

    override fun equals(other: Any?): Boolean {
        val e = other as? Event
        return e?.let { it.id == id } ?: false
    }

    override fun toString(): String {
        return "Event(id=$id, start=$start, duration=$duration, name=$name, email=$email, phone=$phone, procedure=$procedure, tz=$tz)"
    }
}
