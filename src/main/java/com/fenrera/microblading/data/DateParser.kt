package com.fenrera.microblading.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the dates the server writes as text, such as a subscription's expiry.
 */
object DateParser {

    /**
     * "0", which stands for no date, reads as the start of the epoch, so an expiry of "0" lies in
     * the past.
     */
    @JvmStatic
    fun parse(value: String): Date {
        if (value == "0") return Date(0)
        // A new format per call, since SimpleDateFormat is not thread-safe.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        // The trailing 'Z' is a quoted literal, not a zone, so UTC must be set here.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(value)!!
    }
}
