// Stand-in for the Lanralia feedback SDK's request helper (co.lanralia.feedback.data.helper.LanraliaSDKHelper),
// not the real SDK: fetches the SDK detail and the trigger through the in-tree ApiService, reports
// the outcome to the close-status listener and opens LanraliaActivity when a survey is to be shown.
package co.lanralia.feedback.data.helper

import android.content.Intent
import co.lanralia.feedback.data.model.Customer
import co.lanralia.feedback.data.model.Event
import co.lanralia.feedback.data.model.LanraliaCustomer
import co.lanralia.feedback.data.model.MobileSdk
import co.lanralia.feedback.data.model.Title
import co.lanralia.feedback.data.model.Trigger
import co.lanralia.feedback.data.network.LanraliaRetrofitManager
import co.lanralia.feedback.managers.LanraliaSDK
import co.lanralia.feedback.presentation.activities.LanraliaActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Chains two enqueued requests: getAll fetches the SDK detail for the configured manager and saves
 * it, and only if that succeeds asks for a trigger, using the customer merged from
 * LanraliaCustomer. The optional Boolean callback hears false when the manager, the service, the
 * response body or the display-once flag stops the request, or when the trigger says to hide the
 * widget. Otherwise it hears true, and LanraliaActivity is then opened unless isHealthCheck is
 * set. Status changes go to the manager's close-status listener through report, and onResult turns
 * an HTTP error and a network failure alike into a null result.
 */
object LanraliaSDKHelper {

    private const val TAG = "LanraliaSDKHelper"
    private const val TRACK_PATH = "/public/v1/mobile_sdks/code/track"

    private fun report(action: LanraliaActions) {
        LoggerHelper.log(TAG, action.actionDescription)
        LanraliaSDK.manager?.closeStatusActionListener?.action(action)
    }

    private fun <T> Call<T>.onResult(result: (T?) -> Unit) = enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            result(if (response.isSuccessful) response.body() else null)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            LoggerHelper.log(TAG, t.message.toString())
            result(null)
        }
    })

    fun getMobileSdkDetail(done: ((Boolean) -> Unit)? = null) {
        val manager = LanraliaSDK.manager
        val call = manager?.let {
            LanraliaRetrofitManager.getInstance().service?.getSdkDetail(it.applicationId, it.accessKey)
        }
        if (call == null) {
            report(LanraliaActions.INIT_FAILED)
            done?.invoke(false)
            return
        }
        call.onResult { mobileSdk ->
            if (mobileSdk == null) {
                report(LanraliaActions.INIT_FAILED)
            } else {
                mobileSdk.saveSdkDetail()
                report(LanraliaActions.INIT_SUCCESS)
            }
            done?.invoke(mobileSdk != null)
        }
    }

    fun getAll(
        viewMode: ViewMode?,
        title: Title?,
        flowId: String?,
        lanraliaCustomer: LanraliaCustomer?,
        language: String?,
        isHealthCheck: Boolean,
        payload: HashMap<String, String>?,
        isHealthCheckSuccessful: ((Boolean) -> Unit)?
    ) {
        getMobileSdkDetail { initialized ->
            if (initialized) {
                getTrigger(
                    viewMode, title, flowId, mergeLanraliaCustomerToCustomer(lanraliaCustomer),
                    language, isHealthCheck, payload, isHealthCheckSuccessful
                )
            } else {
                isHealthCheckSuccessful?.invoke(false)
            }
        }
    }

    fun getTrigger(
        viewMode: ViewMode?,
        title: Title?,
        flowId: String?,
        customer: Customer?,
        language: String?,
        isHealthCheck: Boolean,
        payload: HashMap<String, String>?,
        isHealthCheckSuccessful: ((Boolean) -> Unit)?
    ) {
        val manager = LanraliaSDK.manager
        if (manager == null || LanraliaSharedPrefHelper.readDisplayOnce()) {
            if (manager != null) report(LanraliaActions.DISPLAY_ONCE)
            isHealthCheckSuccessful?.invoke(false)
            return
        }
        val body: HashMap<String, Any?> = hashMapOf("customer" to customer, "payload" to payload, "lang" to language)
        val call = LanraliaRetrofitManager.getInstance().service
            ?.getTrigger(manager.applicationId, manager.accessKey, flowId, body)
        if (call == null) {
            isHealthCheckSuccessful?.invoke(false)
            return
        }
        call.onResult { trigger ->
            if (trigger == null) {
                isHealthCheckSuccessful?.invoke(false)
                return@onResult
            }
            trigger.saveTrigger()
            if (trigger.hideWidget) {
                // The first hide reason that names an action is reported
                trigger.hideWidgetType?.firstNotNullOfOrNull { type ->
                    LanraliaActions.values().firstOrNull { it.name == type }
                }?.let { report(it) }
                isHealthCheckSuccessful?.invoke(false)
                return@onResult
            }
            isHealthCheckSuccessful?.invoke(true)
            if (!isHealthCheck) open(viewMode ?: ViewMode.DEFAULT, title, language, trigger)
        }
    }

    private fun open(viewMode: ViewMode, title: Title?, language: String?, trigger: Trigger) {
        val context = LanraliaSDK.getContext() ?: return
        ActivityName.action = null
        val intent = Intent(context, LanraliaActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("lang", language)
            .putExtra("base64String", trigger.payload)
            .putExtra("defaultViewMode", viewMode.id)
            .putExtra("titleText", title?.text)
            .putExtra("titleFontStyle", title?.fontStyle)
        title?.textSize?.let { intent.putExtra("titleTextSize", it) }
        title?.textStyle?.let { intent.putExtra("titleTextStyle", it) }
        title?.textColor?.let { intent.putExtra("titleTextColor", it) }
        title?.backgroundColor?.let { intent.putExtra("titleBackgroundColor", it) }
        context.startActivity(intent)
        report(LanraliaActions.SHOW_SUCCESS)
    }

    fun getTrack(
        event: String,
        payload: HashMap<String, String>?,
        customer: Customer?,
        languageCode: String?
    ) {
        val manager = LanraliaSDK.manager ?: return
        val body: HashMap<String, Any?> = hashMapOf(
            "app_id" to manager.applicationId,
            "access_key" to manager.accessKey,
            "action" to event,
            "customer" to customer,
            "payload" to payload,
            "lang" to languageCode
        )
        LanraliaRetrofitManager.getInstance().service?.getTrack(TRACK_PATH, body)?.onResult { result: Event? ->
            LoggerHelper.log(TAG, "track $event: ${result?.action ?: "failed"}")
        }
    }

    fun mergeLanraliaCustomerToCustomer(lanraliaCustomer: LanraliaCustomer?): Customer? =
        lanraliaCustomer?.let {
            Customer(
                name = it.name,
                externalId = it.externalId,
                nodeId = MobileSdk.instance?.nodeId,
                email = it.email,
                phoneNumber = it.phoneNumber,
                customAttrs = it.customAttributes?.let { attributes -> HashMap(attributes) }
            )
        }
}
