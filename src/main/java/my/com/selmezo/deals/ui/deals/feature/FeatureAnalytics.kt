package my.com.selmezo.deals.ui.deals.feature

import my.com.selmezo.deals.ui.deals.DealsAnalytics

/**
 * The feature screens' analytics calls (log*, trackFeature), reported through the deals feature's
 * analytics.
 */
class FeatureAnalytics(private val analytics: DealsAnalytics) {

    fun logScreen(screenName: String) {
        analytics.trackScreen(screenName)
    }

    fun logEvent(screenName: String, category: String, label: String, action: String) {
        analytics.trackEvent(screenName, category, label, action)
    }

    fun logButtonClick(screenName: String, category: String, action: String) {
        analytics.trackActionEvent(screenName, category, action)
    }

    /**
     * A click on a deal, with the deal's id as the event's custom dimension.
     */
    fun logDealClick(screenName: String, category: String, label: String, action: String, dealId: String) {
        analytics.trackEventWithDimension(screenName, category, label, action, dealId)
    }

    /**
     * A view of the feature under a label, as the screen "<feature> - <label>", the way the deals
     * screens are named ("Deals - Category").
     */
    fun trackFeature(label: String, featureName: String) {
        analytics.trackScreen(String.format("%1\$s - %2\$s", featureName, label))
    }
}
