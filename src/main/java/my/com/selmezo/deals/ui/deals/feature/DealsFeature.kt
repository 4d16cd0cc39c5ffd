package my.com.selmezo.deals.ui.deals.feature

import android.util.Log
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.com.selmezo.deals.DealsSession
import my.com.selmezo.deals.ui.deals.DealsAnalytics
import my.com.selmezo.deals.ui.deals.DealsListingActivity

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
     * Starts the feature from its host activity: keeps the subscriber's session for the deals
     * screens, reports through the host's analytics and opens the deals listing with args as its
     * extras ("searchDeal" opens it with the search field expanded).
     */
    @JvmStatic
    fun <T> start(
        args: Bundle,
        ratePlanId: String,
        languageId: String,
        token: String,
        msisdn: String,
        prepaid: Boolean,
        pendingPointsUpdate: Boolean,
        accountNo: String,
        flowCode: String,
        channelCode: String,
        host: T
    ) where T : Activity, T : DealsAnalytics {
        DealsSession.ratePlanId = ratePlanId
        DealsSession.languageId = languageId
        DealsSession.token = token
        DealsSession.msisdn = msisdn
        DealsSession.prepaid = prepaid
        DealsSession.accountNo = accountNo
        DealsSession.flowCode = flowCode
        DealsSession.channelCode = channelCode
        analytics = host
        // A balance the host still owes the subscriber is refreshed before the deals are shown.
        if (pendingPointsUpdate) {
            host.refreshPoints(host, true)
        }
        host.startActivity(
            Intent(host, DealsListingActivity::class.java)
                .putExtras(args)
                .putExtra("languageId", languageId)
        )
    }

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
