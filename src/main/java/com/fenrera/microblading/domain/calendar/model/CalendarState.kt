/*
 * Identifies a calendar month by year and month, with value equality based on both.
 */
package com.fenrera.microblading.domain.calendar.model

class CalendarState(val year: Int, val month: Int) {
    override fun equals(other: Any?): Boolean {
        val state = other as? CalendarState
        return state?.let { it.month == month && it.year == year } ?: false
    }

    override fun hashCode(): Int {
        // For example, year 1 and month 5 give 36.
        return year * 31 + month
    }

    override fun toString(): String {
        return "CalendarState(year=$year, month=$month)"
    }
}
