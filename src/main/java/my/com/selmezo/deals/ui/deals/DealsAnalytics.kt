package my.com.selmezo.deals.ui.deals

import android.content.Context

/**
 * The analytics callbacks the deals screens report through; the activity that starts the deals
 * feature implements them (DealsActivity) and hands itself to DealsFeature.
 */
interface DealsAnalytics {

    /**
     * Asks the host to refresh the points balance, for example after a deal is redeemed with
     * points.
     */
    fun refreshPoints(context: Context, pendingPointsUpdate: Boolean)

    fun trackScreen(screenName: String)

    fun trackEvent(screenName: String, category: String, label: String, action: String)

    fun trackEventWithValue(screenName: String, category: String, label: String, action: String, value: Int, customDimensions3: String)

    fun trackEventWithDimension(screenName: String, category: String, label: String, action: String, customDimensions3: String)

    fun trackActionEvent(screenName: String, category: String, action: String)
}
