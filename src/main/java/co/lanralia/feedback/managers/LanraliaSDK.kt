/*
 * Public entry point of the SDK. init stores the manager and starts the SDK detail fetch. show,
 * healthCheck and track each get a context from the manager's weak reference and stop when it is
 * gone or the device is offline; otherwise they hand the work to LanraliaSDKHelper. show and
 * healthCheck fetch detail and trigger together through getAll while MobileSdk.instance is null,
 * and go straight to getTrigger once it exists. clearAction wipes shared preferences.
 */
package co.lanralia.feedback.managers

import android.content.Context

import co.lanralia.feedback.data.helper.LoggerHelper
import co.lanralia.feedback.data.helper.NetworkHelper
import co.lanralia.feedback.data.helper.LanraliaSDKHelper
import co.lanralia.feedback.data.helper.ViewMode
import co.lanralia.feedback.data.manager.LanraliaSharedPrefManager
import co.lanralia.feedback.data.model.MobileSdk
import co.lanralia.feedback.data.model.LanraliaCustomer
import co.lanralia.feedback.data.model.Title

import java.util.HashMap

object LanraliaSDK {

    private const val TAG = "LanraliaSDK"

    /**
     * Null until init; the context inside is held only weakly.
     */
    var manager: LanraliaSDKManager? = null

    /**
     * The manager must be stored before the detail fetch, since LanraliaRetrofitManager reads apiUrl
     * from it.
     */
    fun init(lanraliaSDKManager: LanraliaSDKManager) {
        this.manager = lanraliaSDKManager

        LoggerHelper.log(TAG, "Setup Lanralia SDK")

        LanraliaSDKHelper.getMobileSdkDetail()
    }

    fun show(
        viewMode: ViewMode? = ViewMode.DEFAULT,
        title: Title? = null,
        flowId: String? = null,
        language: String? = null,
        payload: HashMap<String, String>? = null,
        lanraliaCustomer: LanraliaCustomer? = null
    ) {
        // With no manager or a collected context, the call does nothing.
        getContext()?.let { context ->
            if (!NetworkHelper.isConnect(context)) return
            if (MobileSdk.instance == null) {
                LoggerHelper.log(
                    TAG, "Lanralia SDK init Failed before, getting SDK Detail..."
                )
                // getAll receives the raw customer, while the getTrigger path converts it first;
                // the boolean is false here and true in healthCheck.
                LanraliaSDKHelper.getAll(
                    viewMode, title, flowId, lanraliaCustomer, language, false, payload, null
                )
                return
            }

            LanraliaSDKHelper.getTrigger(
                viewMode, title, flowId,
                LanraliaSDKHelper.mergeLanraliaCustomerToCustomer(lanraliaCustomer), language, false, payload, null
            )
        }
    }

    fun healthCheck(
        flowId: String? = null,
        language: String? = null,
        payload: HashMap<String, String>? = null,
        lanraliaCustomer: LanraliaCustomer? = null,
        isHealthCheckSuccessful: (Boolean) -> Unit
    ) {
        // The callback is never invoked when no context is available; only being offline reports
        // false.
        getContext()?.let { context ->
            if (!NetworkHelper.isConnect(context)) {
                isHealthCheckSuccessful.invoke(false)
                return
            }

            if (MobileSdk.instance == null) {
                LoggerHelper.log(
                    TAG, "Lanralia SDK init Failed before, getting SDK Detail..."
                )
                // The callback receives the result of the combined detail and trigger fetch.
                LanraliaSDKHelper.getAll(
                    ViewMode.DEFAULT, null, flowId, lanraliaCustomer, language, true, payload
                ) {
                    isHealthCheckSuccessful.invoke(it)
                }
                return
            }

            LanraliaSDKHelper.getTrigger(
                ViewMode.DEFAULT, null, flowId,
                LanraliaSDKHelper.mergeLanraliaCustomerToCustomer(lanraliaCustomer),
                language, true, payload
            ) {
                isHealthCheckSuccessful.invoke(it)
            }
        }
    }

    fun track(
        event: String,
        payload: HashMap<String, String>? = null,
        lanraliaCustomer: LanraliaCustomer? = null,
        languageCode: String? = null
    ) {
        getContext()?.let { context ->
            if (!NetworkHelper.isConnect(context)) return
            // Unlike show, tracking does not check MobileSdk.instance first.
            LanraliaSDKHelper.getTrack(event, payload, LanraliaSDKHelper.mergeLanraliaCustomerToCustomer(lanraliaCustomer), languageCode)
        }
    }

    fun getContext(): Context? = manager?.weakContext?.get()

    /**
     * The Trigger companion's memory cache is not reset here, so Trigger.getInstance can still
     * return the earlier object.
     */
    fun clearAction() {
        val prefManager = LanraliaSharedPrefManager.instance
        prefManager?.clear()
    }

}
