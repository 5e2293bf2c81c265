package com.fenrera.microblading.utils

import java.util.Calendar
import java.util.Date

/**
 * A new Calendar set to this date at each read, so callers may change it freely.
 */
val Date.calendar: Calendar
    get() = Calendar.getInstance().apply { time = this@calendar }

/**
 * These getters read in the device's default time zone, and each builds a new Calendar.
 */
fun Date.getCalendarYear(): Int = calendar.get(Calendar.YEAR)

/**
 * Zero-based, as Calendar and the date pickers count months.
 */
fun Date.getCalendarMonth(): Int = calendar.get(Calendar.MONTH)

fun Date.getCalendarDate(): Int = calendar.get(Calendar.DAY_OF_MONTH)

fun Date.getCalendarHour(): Int = calendar.get(Calendar.HOUR_OF_DAY)

fun Date.getCalendarMinute(): Int = calendar.get(Calendar.MINUTE)

/**
 * Zero-based, like getCalendarMonth.
 */
fun Calendar.getMonth(): Int = get(Calendar.MONTH)

val Date.calendarYear: Int
    @JvmName("calendarYearOf") get() = getCalendarYear()

/**
 * One-based, as WeekView's month listener and CalendarState count months.
 */
val Date.calendarMonth: Int
    @JvmName("calendarMonthOf") get() = getCalendarMonth() + 1
