package my.com.selmezo.deals.ui.dealdetails

import my.com.selmezo.deals.ui.deals.DealsAnalytics

/**
 * Tracks the deal details screen through the deals feature's analytics: its screen view, and its
 * clicks and events with the deal's id as custom dimension (a click with the points or price
 * involved as its value).
 */
class DealDetailsTracker(private val analytics: DealsAnalytics) {

    var screenName: String = "Deals"
        @JvmName("updateScreenName") private set

    fun setScreenName(screenName: String) {
        this.screenName = screenName
        analytics.trackScreen(screenName)
    }

    fun trackClick(screenName: String, category: String, label: String, action: String, points: Int = 0, dealId: String) {
        analytics.trackEventWithValue(screenName, category, label, action, points, dealId)
    }

    fun trackEvent(screenName: String, category: String, label: String, action: String, dealId: String) {
        analytics.trackEventWithDimension(screenName, category, label, action, dealId)
    }
}
