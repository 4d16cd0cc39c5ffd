package my.com.selmezo.deals.ui.deals.feature

import android.util.Log
import android.content.Context
import my.com.selmezo.deals.ui.deals.DealsAnalytics

/**
 * The deals feature as the deals screens share it: the analytics of the host that started the
 * feature. Until a host hands its own, calls are written to the debug log.
 */
object DealsFeature {

    /** Feature name the deals screens are tracked under. */
    const val FEATURE_NAME = "Deals"

    /** Set by the host that starts the deals feature. */
    @JvmStatic
    var analytics: DealsAnalytics = LogAnalytics

    /**
     * Used while no host analytics is set: writes each call to the debug log, the way DealsActivity
     * does.
     */
    private object LogAnalytics : DealsAnalytics {
        override fun refreshPoints(context: Context, pendingPointsUpdate: Boolean) {
            Log.d("DealsFeature", "refreshPoints pending: " + pendingPointsUpdate)
        }

        override fun trackScreen(screenName: String) {
            Log.d("DealsFeature", "trackScreen " + screenName)
        }

        override fun trackEvent(screenName: String, category: String, label: String, action: String) {
            Log.d("DealsFeature", "trackEvent " + screenName + " cat: " + category + " label: " + label + " action: " + action)
        }

        override fun trackEventWithValue(screenName: String, category: String, label: String, action: String, value: Int, customDimensions3: String) {
            Log.d("DealsFeature", "trackEvent " + screenName + " cat: " + category + " label: " + label + " action: " + action + " value: " + value + " cd3: " + customDimensions3)
        }

        override fun trackEventWithDimension(screenName: String, category: String, label: String, action: String, customDimensions3: String) {
            Log.d("DealsFeature", "trackEvent " + screenName + " cat: " + category + " label: " + label + " action: " + action + " cd3: " + customDimensions3)
        }

        override fun trackActionEvent(screenName: String, category: String, action: String) {
            Log.d("DealsFeature", "trackEvent " + screenName + " cat: " + category + " action: " + action)
        }
    }
}
