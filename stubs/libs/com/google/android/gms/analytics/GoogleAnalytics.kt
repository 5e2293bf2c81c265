// Stand-in for Google Analytics (play-services-analytics), whose implementation no registry
// serves and which reports to Google's service. Trackers keep the hits they are given and send
// nothing.
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics private constructor() {

    fun newTracker(trackingId: String): Tracker = Tracker(trackingId)

    companion object {
        private val instance = GoogleAnalytics()

        @JvmStatic
        fun getInstance(context: Context): GoogleAnalytics = instance
    }
}

class Tracker internal constructor(val trackingId: String) {

    private var screenName: String? = null

    /** The hits sent so far, each with the screen it was sent from. */
    val hits = mutableListOf<Map<String, String>>()

    fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    fun send(hit: Map<String, String>) {
        hits.add(hit + mapOf("screen" to (screenName ?: "")))
    }
}

object HitBuilders {
    class ScreenViewBuilder {
        fun build(): Map<String, String> = mapOf("type" to "screenview")
    }
}
