/*
 * Backs the ticket top-up popup: it fetches the prepaid credit balance, lets the user submit a
 * top-up ticket, and can fetch a self-serve URL. A prepaid token arriving through onPrepaidToken
 * is stored and starts the credit balance request, whose TopUpStatusCallback fills ratePlanId,
 * ticketNumber and successMessage. Submitting, loading the self-serve URL and opening help all use
 * that stored token and do nothing until it is set; submitting also waits for ratePlanId. Results
 * come back through the inner presenter classes, which drive navigator, the loading LiveData and
 * analytics.
 */
package app.topup4

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.analytics.InsiderTracker
import app.base.ConfigurableViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.FeedbackManager
import app.binding.adapters.PriceFormatter
import app.binding.adapters.launchMicroserviceTokenUnit
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.util.warmUpCache
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.SelfServeUrlResponse
import my.com.selmezo.hotlink.model.TopUpTicketRequest
import my.com.selmezo.hotlink.network.ApiViolation

class TopUpViewModel(
    context: Application,
    dataManager: ApiFacade,
    private val analyticsManager: AnalyticsTracker
) : ConfigurableViewModel(context, dataManager) {
    /**
     * Must be assigned before any callback or click handler runs, since they call it without a
     * null check; reading it unset throws UninitializedPropertyAccessException.
     */
    override lateinit var navigator: RetryView

    private var token: MicroserviceToken? = null
    var ratePlanId: Int? = null
    /**
     * Set from creditBalance.amountInSen by TopUpStatusCallback; until then the analytics calls
     * send the text "null".
     */
    private var ticketNumber: String? = null
    val successMessage = MutableLiveData<CharSequence>()
    val progressLiveData = MutableLiveData(0)

    /**
     * Shared as the loading state by both the self-serve URL request and the ticket submission.
     */
    val postTopUpLoading = MutableLiveData(0)

    val ticketInput = MutableLiveData("")

    /**
     * Postpaid tokens are ignored, so token stays null and every token-guarded action below does
     * nothing.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {}

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        launchMicroserviceTokenWithTiming(this, application,
            CreditBalanceUseCase(dataManager, token),
            TopUpStatusCallback(token))
    }

    override fun getScreenName(): String {
        return "Top Up"
    }

    override fun getCategory(): String = getPopupScreenName()

    fun getPopupScreenName(): String {
        return "Top Up Popup"
    }

    fun loadSelfServeUrl() {
        token?.let {
            launchMicroserviceTokenWithTiming(this, application,
                LoadTopUpUseCase(dataManager, it),
                PostTopUpLoadingCallback(application, it, postTopUpLoading))
        }
    }

    fun openTopUpHelp() {
        token?.let {
            FeedbackManager().trackTopup(application, it)
        }
    }

    fun onSubmitClicked(view: View) {
        // Strips every space, then trims other surrounding whitespace: " 1234 5678 " becomes
        // "12345678"; null input gives a null request.
        val request = ticketInput.value?.let { TopUpTicketRequest(it.replace(" ", "").trim()) }
        // The request is submitted only when token, ratePlanId and the request are all non-null,
        // and ratePlanId is passed as the amount argument.
        token?.let {
            ratePlanId?.let { id ->
                request?.let { body -> submitTopUp(it, id, body) }
            }
        }
        // Logged on every click, including when nothing was submitted.
        AnalyticsEvents.instance.logCreditTopUpDetails("topup_submit",
            eventCategory = "Top Up",
            eventAction = "Top Up Submit",
            eventLabel = "Ticket",
            creditBalance = ticketNumber.toString(),
            topUpMethod = "Ticket",
            topUpAmount = "NA")
    }

    protected fun trackEvent(screenName: String, category: String, label: String, action: String, eventSource: String) {
        // Always adds "Prepaid" as the final argument.
        analyticsManager.trackEventWithCategory(screenName, category, label, action, eventSource, "Prepaid")
    }

    fun onCloseClicked(view: View) {
        navigator.onBackPressed()
    }

    private fun submitTopUp(token: MicroserviceToken, amount: Int, topUpTicketRequest: TopUpTicketRequest) {
        launchMicroserviceTokenUnit(this, application,
            TopUpTicketUseCase(dataManager, token, amount, topUpTicketRequest), TopUpTicketCallback(token))
    }

    /**
     * Receives the self-serve URL response and hands its url to navigator.showError.
     */
    inner class PostTopUpLoadingCallback(private val context: Context, override var token: MicroserviceToken, postTopUpLoading: MutableLiveData<Int>) : TokenPresenter<Any>(this@TopUpViewModel, token, postTopUpLoading) {
        override fun onSuccess(data: Any) {

            // Casts the body unchecked; any other type throws ClassCastException.
            openSelfServeUrl(data as SelfServeUrlResponse)
        }

        fun openSelfServeUrl(selfServeUrlResponse: SelfServeUrlResponse){
            navigator.showError(selfServeUrlResponse.url)
        }

    }

    /**
     * Handles the credit balance result started in onPrepaidToken, reporting progress through
     * progressLiveData.
     */
    inner class TopUpStatusCallback(token: MicroserviceToken) : ContextTokenPresenter(application, token, this@TopUpViewModel, progressLiveData) {

        override fun showApiViolation(apiViolation: ApiViolation) {
            trackEvent(getPopupScreenName(), getScreenName(), "Top Up Ticket", "Failed Top Up", "Top Up Status Popup")
            super.showApiViolation(apiViolation)
        }

        override fun onCreditBalance(creditBalance: CreditBalance) {
            trackEvent(getPopupScreenName(), getScreenName(), "Top Up Ticket", "Successful Top Up", "Top Up Status Popup")
            // Filling ratePlanId here is what lets onSubmitClicked submit.
            ratePlanId = creditBalance.accountInfo.ratePlanId
            this@TopUpViewModel.ticketNumber = creditBalance.amountInSen.toString()
            successMessage.value = PriceFormatter.buildPriceSpannable(context.getString(R.string.top_up_success_amount), creditBalance.amountInSen, false,0.7f, 1f)
        }
    }

    inner class TopUpTicketCallback(token: MicroserviceToken) : TokenActionPresenter(this@TopUpViewModel, token, postTopUpLoading) {

        override fun onSuccess() {
            InsiderTracker.instance.trackTopUpTicketSuccess()
            navigator.onClose()
            AnalyticsEvents.instance.logCreditTopUpDetails("topup_success",
                eventCategory = "Top Up",
                eventAction = "Top Up Success",
                eventLabel = "Ticket",
                creditBalance = ticketNumber.toString(),
                topUpMethod = "Ticket",
                topUpAmount = "NA"
            )
            warmUpCache(application)
        }

        override fun onFailure(exception: Exception) {
            navigator.showMessage(application.getString(R.string.top_up_failed))
            AnalyticsEvents.instance.logCreditTopUpDetails("topup_failure",
                eventCategory = "Top Up",
                eventAction = "Top Up Failure",
                eventLabel = "Ticket",
                creditBalance = ticketNumber.toString(),
                topUpMethod = "Ticket",
                topUpAmount = "NA"
            )
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
            when {
                // A blocked top-up goes to navigator.onRetry instead of the generic violation
                // display.
                apiViolation.isTopUpBlocked -> navigator.onRetry()
                else -> navigator.showApiViolation(apiViolation)
            }
        }
    }
}
