package my.com.selmezo.deals.ui.deals

/**
 * Tracks the deals screens by screen name, through the deals feature's analytics: a screen name
 * alone is a screen view, with a category and an action it is an action event, with a label too
 * it is an event.
 */
class DealsTracker(private val analytics: DealsAnalytics) {

    fun track(screenName: String) {
        analytics.trackScreen(screenName)
    }

    fun track(screenName: String, category: String, action: String) {
        analytics.trackActionEvent(screenName, category, action)
    }

    fun track(screenName: String, category: String, label: String, action: String) {
        analytics.trackEvent(screenName, category, label, action)
    }
}
