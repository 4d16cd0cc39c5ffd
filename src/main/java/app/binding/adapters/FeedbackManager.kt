/*
 * Shows an in-app feedback prompt from a third-party feedback SDK after user actions such as
 * paying a bill, topping up or downloading a deal. Each public track method passes an event name
 * to sendEvent. sendEvent builds a string map of context values, attaches it with the user's uuid
 * and main number to a customer object, and then asks the SDK for a health check. The prompt is
 * shown only from that health-check callback, and only when the result is true. init configures
 * the SDK itself and is separate from the tracking path.
 */
package app.binding.adapters

import android.content.Context
import app.preferences.getLanguage
import app.preferences.isNoSpaceLanguage
import app.resources2.ResourceIdsPrimary2
import app.util.getAppVersionName
import co.lanralia.feedback.data.helper.ActionListener
import co.lanralia.feedback.data.helper.LanraliaActions
import co.lanralia.feedback.data.model.LanraliaCustomer
import co.lanralia.feedback.managers.LanraliaSDK
import co.lanralia.feedback.managers.LanraliaSDKManager
import my.com.selmezo.hotlink.model.MicroserviceToken

class FeedbackManager {
    companion object {
        /**
         * Runs inside the health-check callback and shows the prompt only on a true result. It
         * reads languageCode again at that moment, so if the language changes between sendEvent
         * and the callback, show gets the newer code while the params keep the older one.
         */
        private fun showIfHealthy(feedbackManager: FeedbackManager, params: HashMap<String, String>, customer: LanraliaCustomer, isHealthy: Boolean) {
            if (isHealthy) {
                LanraliaSDK.show(null, null, null, feedbackManager.languageCode, params, customer)
            }
        }
    }
    /**
     * These event names are sent under the activity key; trackActivity skips them and sends a tag
     * the caller chooses.
     */
    private val eventDownloadDeal = "successDownloadDeal"
    private val eventPaybill = "afterPaybill"
    private val eventDownloadBill = "afterDownloadBill"
    private val eventTopup = "afterTopup"
    private val eventRoamingPass = "afterDalriVanPass"
    private val eventCrp = "afterCRP"
    /**
     * Value for the customerType key, picked by the token's postpaid flag.
     */
    private val sourcePrepaid = "hotlinkprepaid"
    private val sourcePostpaid = "hotlinkpostpaid"
    /**
     * Keys of the parameter map built in sendEvent.
     */
    private val keyActivity = "activity"
    private val keyAppVersion = "appVersion"
    private val keyPhoenixId = "phoenixId"
    private val keyCustomerType = "customerType"
    private val keyDownloadedDeal = "downloadedDeal"
    private val keyLanguage = "language"
    private val keyChannel = "channel"

    /**
     * Computed afresh on every read, in a fixed order of checks. A language that passes
     * isNoSpaceLanguage maps to ms, even if it starts with zh. A value such as zh-TW that fails
     * the first check maps to zh, and anything else, such as fr, maps to en.
     */
    private val languageCode: String
        get() {
            val language = getLanguage()
            if (isNoSpaceLanguage(language)) {
                return "ms"
            } else if (language.startsWith("zh")) {
                return "zh"
            }

            return "en"
        }

    /**
     * Builds the parameter map and the customer record from the token and the context, and then
     * defers the decision to show the prompt to the asynchronous health check.
     */
    private fun sendEvent(
        context: Context,
        activity: String,
        downloadedDeal: String,
        loginToken: MicroserviceToken
    ) {
        val eventFeedbackParams: HashMap<String, String> = HashMap()
        eventFeedbackParams[keyActivity] = activity
        eventFeedbackParams[keyAppVersion] = getAppVersionName(context).toString()
        eventFeedbackParams[keyLanguage] = languageCode
        eventFeedbackParams[keyPhoenixId] = loginToken.phoenixUserId().toString()
        // This key is optional and is added only for a non-empty value; among the public methods,
        // only trackDownloadDeal forwards a caller-supplied one.
        if (downloadedDeal.isNotEmpty()) {
            eventFeedbackParams[keyDownloadedDeal] = downloadedDeal
        }

        val customerType = if (loginToken.isPostpaid) sourcePostpaid else sourcePrepaid
        eventFeedbackParams[keyCustomerType] = customerType
        eventFeedbackParams[keyChannel] = context.getString(ResourceIdsPrimary2.channelName)

        // The uuid and main number come from the token's user, and this same map instance is
        // attached to the customer.
        val customer = LanraliaCustomer(
            null,
            loginToken.user.uuid,
            null,
            loginToken.user.mainmsisdn,
            eventFeedbackParams
        )

        // A separate HashMap copy is taken before the asynchronous check, so the map passed to
        // show is a different instance from the one held by the customer.
        val healthCheckParams: HashMap<String, String> = HashMap(eventFeedbackParams.toMap())

        // Nothing is shown here directly; the prompt depends entirely on the result passed to this
        // callback.
        LanraliaSDK.healthCheck { isHealthy ->
            showIfHealthy(
                this,
                healthCheckParams,
                customer,
                isHealthy
            )
        }
    }

    /**
     * Builds the SDK configuration from the application id, access key, API and feedback
     * endpoints, and a close-status listener whose body takes no action, then hands it to the SDK.
     */
    public fun init(context: Context) {

        val config = LanraliaSDKManager.Builder(context)
            .setApplicationId("YOUR_LANRALIA_APPLICATION_ID")
            .setAccessKey("YOUR_LANRALIA_ACCESS_KEY")
            .setApiUrl("https://sg-api.lanralia.com")
            .setFeedbackUrl("https://sg-web.lanralia.com/web_feedback")
            .setCloseStatusCallback(object : ActionListener {
                override fun action(action: LanraliaActions) {
                }
            })
            .build()

        LanraliaSDK.init(config)
    }

    public fun trackRoamingPass(context: Context, microserviceToken: MicroserviceToken) {
        sendEvent(context, eventRoamingPass, "", microserviceToken)
    }

    public fun trackCrp(context: Context, microserviceToken: MicroserviceToken) {
        sendEvent(context, eventCrp, "", microserviceToken)
    }

    public fun trackDownloadBill(context: Context, microserviceToken: MicroserviceToken) {
        sendEvent(context, eventDownloadBill, "", microserviceToken)
    }

    /**
     * Forwards parameter as the downloaded-deal value; if parameter is empty, the call sends the
     * same keys as the other trackers.
     */
    public fun trackDownloadDeal(
        context: Context,
        parameter: String,
        microserviceToken: MicroserviceToken
    ) {
        sendEvent(context, eventDownloadDeal, parameter, microserviceToken)
    }

    /**
     * Sends an activity name chosen by the caller instead of one of the fixed event constants.
     */
    public fun trackActivity(context: Context, activityTag: String, microserviceToken: MicroserviceToken) {
        sendEvent(context, activityTag, "", microserviceToken)
    }

    public fun trackPaybill(context: Context, microserviceToken: MicroserviceToken) {
        sendEvent(context, eventPaybill, "", microserviceToken)
    }

    public fun trackTopup(context: Context, microserviceToken: MicroserviceToken) {
        sendEvent(context, eventTopup, "", microserviceToken)
    }
}
