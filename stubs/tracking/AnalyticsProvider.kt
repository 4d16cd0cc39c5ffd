// Stand-in for the hosted usage-analytics SDK (not served by any registry): hands out one tracker
// per tracking id. Hits are kept in memory, nothing is sent anywhere.
package tracking

import android.content.Context

class AnalyticsProvider private constructor() {

    private val trackers = HashMap<String, UsageTracker>()

    fun createTracker(trackingId: String): UsageTracker =
        trackers.getOrPut(trackingId) { UsageTracker(trackingId) }

    companion object {
        private var instance: AnalyticsProvider? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AnalyticsProvider =
            instance ?: AnalyticsProvider().also { instance = it }
    }
}
