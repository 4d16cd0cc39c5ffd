// Stand-in for Google Analytics of Play services (not the real SDK, which Maven Central does not
// serve): hands out one tracker per tracking id; nothing is sent anywhere.
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics private constructor() {

    private val trackers = HashMap<String, Tracker>()

    fun newTracker(trackingId: String): Tracker = trackers.getOrPut(trackingId) { Tracker(trackingId) }

    companion object {
        private var instance: GoogleAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GoogleAnalytics = instance ?: GoogleAnalytics().also { instance = it }
    }
}
