/*
 * Drives the direct-debit screen: once a postpaid token arrives it fetches the current status,
 * then lets the user enable the service or turn it off through the navigator. Each request goes
 * through launchMicroserviceTokenWithTiming with a use case and an inner TokenPresenter callback.
 * The callbacks write their results into shared LiveData, chiefly directDebitOn, which they also
 * roll back when a call fails. Every later click reuses the token kept by onPostpaidToken, and
 * initialize must run before any click handler or callback because navigator is lateinit.
 */
package app.ui.directdebit

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.analytics.InsiderTracker
import app.base.BaseViewModel
import app.billing.EmailReturnUrlUseCase
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.DirectDebitView
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.DirectDebitDeleteResponse
import my.com.selmezo.hotlink.model.DirectDebitResponse
import my.com.selmezo.hotlink.model.PaymentAmountUrl
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation

class DirectDebitViewModel(
    context: Application,
    dataManager: ApiFacade
) : BaseViewModel(context, dataManager), DirectDebitView {
    /**
     * Toggle state. It is set from the status response and set true by a successful enable. On
     * failure the enable callback resets it to false and the delete callback resets it to true.
     */
    private val directDebitOn = MutableLiveData<Boolean>(false)
    private val lastDigits = MutableLiveData<String>("")
    override lateinit var navigator: DirectDebitNavigator
    /**
     * Loading value handed to the enable and delete callbacks; the status fetch uses
     * progressVisible instead.
     */
    private val progress = MutableLiveData<Int>(0)
    private val progressVisible = MutableLiveData(0)
    /**
     * -1 until a click; onEnableClicked sets 1 and onToggleClicked sets 0 when the toggle is on,
     * and that value is sent to the enable use case.
     */
    private var toggleState = -1
    private val toggleLabel = MutableLiveData<String>(
        context.getString(ResourceIdsPrimary2.directDebitToggleLabel)
    )
    private val tncUrl = MutableLiveData<String>("")
    /**
     * Null until onPostpaidToken runs; every handler that sends a request unwraps it with let, so
     * clicks made before then send nothing.
     */
    private var token: MicroserviceToken? = null

    private fun deleteDirectDebit(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            viewModel = this,
            context = getApplication2(),
            useCase = DirectDebitDeleteUseCase(getDataManager(), token),
            callback = DirectDebitDeleteCallback(token)
        )
    }

    private fun enableDirectDebit(
        token: MicroserviceToken,
        msisdn: String,
        toggleState: Int
    ) {
        // The subscription msisdn and toggleState go to EmailReturnUrlUseCase together with a
        // fixed return URL; DirectDebitEnableCallback expects the response to carry the page URL
        // it opens.
        launchMicroserviceTokenWithTiming(
            viewModel = this,
            context = getApplication2(),
            useCase = EmailReturnUrlUseCase(
                getDataManager(),
                token,
                msisdn,
                toggleState,
                "telcoapp://telco.example/closewebview"
            ),
            callback = DirectDebitEnableCallback(token)
        )
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        // Stored before the status fetch so later clicks and retryToken can reuse it.
        this.token = token
        launchMicroserviceTokenWithTiming(
            viewModel = this,
            context = getApplication2(),
            useCase = DirectDebitUseCase(getDataManager(), token),
            callback = DirectDebitStatusCallback(token, progressVisible)
        )
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
        // no-op
    }

    fun retryToken() {
        // Re-sends the delete request with the stored token, not a status fetch; does nothing
        // while no token has arrived.
        token?.let { deleteDirectDebit(it) }
    }

    fun getProgressVisible(): MutableLiveData<Int> {
        return progressVisible
    }

    fun getLastDigits(): MutableLiveData<String> {
        return lastDigits
    }

    fun getProgress(): MutableLiveData<Int> {
        return progress
    }

    fun getToggleLabel(): MutableLiveData<String> {
        return toggleLabel
    }

    fun getTncUrl(): MutableLiveData<String> {
        return tncUrl
    }

    fun initialize(navigator: DirectDebitNavigator) {
        // The terms link is loaded first, then the navigator is assigned; the navigator must be
        // set before any click or callback touches it.
        loadTncUrl()
        this.navigator = navigator
    }

    fun getToggleOn(): MutableLiveData<Boolean> {
        return directDebitOn
    }

    fun onBackClicked(v: View) {
        navigator.onBackPressed()
    }

    fun onEnableClicked(v: View) {
        toggleState = 1
        token?.let { enableDirectDebit(it, it.subscriptionMsisdn, toggleState) }
    }

    override fun onLinkClicked(linkValue: String) {
        navigator.openUrl(linkValue)
    }

    fun onToggleClicked(v: View) {
        // A null value counts as off. When on, the enable use case is sent with state 0; when off,
        // only the disable confirmation is shown and no request is sent here.
        if (directDebitOn.value == true) {
            toggleState = 0
            token?.let { enableDirectDebit(it, it.subscriptionMsisdn, toggleState) }
            AnalyticsEvents.logEvent(
                eventName = "toggle_direct_debit",
                eventCategory = "Bills",
                eventAction = "Direct Debit",
                eventLabel = "On",
                screenName = "Direct Debit"
            )
            InsiderTracker.setCustomAttribute("direct_debit", "On")
        } else {
            navigator.showDisableConfirmation()
            AnalyticsEvents.logEvent(
                eventName = "toggle_direct_debit",
                eventCategory = "Bills",
                eventAction = "Direct Debit",
                eventLabel = "Off",
                screenName = "Direct Debit"
            )
            InsiderTracker.setCustomAttribute("direct_debit", "Off")
        }
    }

    fun loadTncUrl() {
        // Falls back to the built-in terms page when no "TncUrl" preference is stored.
        tncUrl.value = PreferenceStore.getString2(
            getApplication2(),
            "TncUrl",
            "https://www.telco.example/terms-conditions/personal/general/direct-debit-services-terms-and-conditions/?source=app&fromapp=telco"
        )
    }

    /**
     * Enable handler: on failure or an API violation the toggle goes back to off, and on success
     * it turns on and the returned page opens.
     */
    inner class DirectDebitEnableCallback(token: MicroserviceToken) :
        TokenPresenter<Any?>(this@DirectDebitViewModel, token, progress) {

        override fun onFailure(e: Exception) {
            directDebitOn.value = false
            navigator.showError(getApplication2().getString(ResourceIdsPrimary2.genericError))
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            directDebitOn.value = false
            navigator.showApiViolation(apiViolation)
        }

        override fun onSuccess(result: Any?) {
            // The enable result carries the sign-up page's URL, opened next.
            applyEnableResult((result as PaymentAmountUrl).url)
        }

        /**
         * The result must be a PaymentAmountUrl, because the cast in onSuccess throws for any
         * other type.
         */
        fun applyEnableResult(data: String) {
            directDebitOn.value = true
            navigator.openUrl(data)
            AnalyticsEvents.logEvent(
                eventName = "enable_direct_debit",
                eventCategory = "Bills",
                eventAction = "Confirmation",
                eventLabel = "Enable Direct Debit",
                screenName = "Direct Debit"
            )
        }
    }

    /**
     * Status handler: it uses progressVisible as its loading value and only fills in the last
     * digits and toggle on success; failures are left to TokenPresenter.
     */
    inner class DirectDebitStatusCallback(token: MicroserviceToken, cardLoading: MutableLiveData<Int>) :
        TokenPresenter<Any?>(this@DirectDebitViewModel, token, cardLoading) {

        override fun onSuccess(result: Any?) {
            applyStatus(result as DirectDebitResponse)
        }

        fun applyStatus(data: DirectDebitResponse) {
            lastDigits.value = data.lastDigits
            directDebitOn.value = data.isEnabled
        }
    }

    /**
     * Delete handler: on failure or an API violation the toggle returns to on, since the service
     * was not turned off.
     */
    inner class DirectDebitDeleteCallback(override var token: MicroserviceToken) :
        TokenPresenter<Any?>(this@DirectDebitViewModel, token, progress) {

        override fun onFailure(e: Exception) {
            directDebitOn.value = true
            navigator.showError(getApplication2().getString(ResourceIdsPrimary2.genericError))
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            directDebitOn.value = true
            navigator.showApiViolation(apiViolation)
        }

        override fun onSuccess(result: Any?) {
            applyDeleteResult(result as DirectDebitDeleteResponse)
        }

        fun applyDeleteResult(data: DirectDebitDeleteResponse) {
            // A successful response leaves the toggle off, an unsuccessful one keeps it on; the
            // cancel event is logged in both cases.
            directDebitOn.value = !data.success
            AnalyticsEvents.logEvent(
                eventName = "cancel_direct_debit",
                eventCategory = "Bills",
                eventAction = "Confirmation",
                eventLabel = "Disable Direct Debit",
                screenName = "Direct Debit"
            )
        }
    }
}
