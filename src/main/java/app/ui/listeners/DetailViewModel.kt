/*
 * Backs a screen where the user asks another number for a top-up. When a token arrives,
 * onTokenReady starts the credit balance load and the denomination load, and inner callbacks write
 * the results into LiveData fields. Picking a denomination stores its amount and enables submit.
 * onSubmitClicked then sends the request with the stored token, number and amount, and
 * TopUpCallback reports the outcome through navigator, which must be set before any callback or
 * click runs.
 */
package app.ui.listeners

import analytics.AnalyticsTracker
import android.app.Application
import android.text.Spannable
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ConfigurableViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.binding.adapters.launchMicroserviceTokenUnit
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.preferences.normalizePhoneNumber
import app.resources2.ResourceIdsPrimary2
import app.topup.ui.PaymentAmountUseCase
import app.topup2.TopUpAmountSelectedListener
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PaymentAmountDenomination
import my.com.selmezo.hotlink.network.ApiViolation

class DetailViewModel(context: Application, dataManager: ApiFacade, private val analyticsManager: AnalyticsTracker) : ConfigurableViewModel(context, dataManager), TopUpAmountSelectedListener {

    private var token: MicroserviceToken? = null
    /**
     * lateinit: reading it before setClickListener assigns it throws, and every callback and click
     * handler reads it.
     */
    override lateinit var navigator: ClickListener
    val phoneNumber = MutableLiveData("")
    val submitEnabled = MutableLiveData(false)
    val denominations = MutableLiveData<List<PaymentAmountDenomination>>()
    val balanceText = MutableLiveData<Spannable>()
    private val lastSubmitEnabled = MutableLiveData(false)
    val balance = MutableLiveData(0)
    /**
     * The loading counters are handed to the presenters as their loading state: balanceLoading to
     * BalanceCallback, denominationsLoading to DenominationsCallback and submitLoading to
     * TopUpCallback.
     */
    val balanceLoading = MutableLiveData(0)
    val denominationsLoading = MutableLiveData(0)
    val submitLoading = MutableLiveData(0)
    /**
     * Set from the account info each time a balance arrives; nothing in this class reads it back.
     */
    var ratePlanId = 0

    inner class TopUpCallback(token: MicroserviceToken) : TokenActionPresenter(this@DetailViewModel, token, submitLoading) {

        override fun onSuccess() {

            trackEvent(this@DetailViewModel.getScreenName(), this@DetailViewModel.getCategory(), "Top Up", "Successful Top Up", "Ask a Top Up")

            // amount is divided by 100F for display, so a stored amount of 1000 shows as 10.0 in
            // the message.
            val explanationText = getAppContext().getString(ResourceIdsPrimary2.askTopUpSuccessMessage, phoneNumber.value, (amount / 100F))
            navigator.onItemSelected(explanationText)
            AnalyticsEvents.logEvent("ask_topup_success", "Ask a Top Up", "Ask a Top Up Success", explanationText)
        }

        override fun onError(e: Exception) {
            navigator.showMessage(getAppContext().getString(ResourceIdsPrimary2.askTopUpFailedMessage))
            AnalyticsEvents.logEvent("ask_topup_failure", "Ask a Top Up", "Ask a Top Up Failure", "Invalid Hotlink Number")

        }

        override fun onApiViolation(apiViolation: ApiViolation) {

            trackEvent(this@DetailViewModel.getScreenName(), this@DetailViewModel.getCategory(), "Top Up", "Failed Top Up", "Ask a Top Up")
            navigator.showApiViolation(apiViolation)
        }
    }

    inner class DenominationsCallback(token: MicroserviceToken, showLoading: MutableLiveData<Int>) : TokenPresenter<List<PaymentAmountDenomination>>(this@DetailViewModel, token, showLoading) {

        override fun onSuccess(data: List<PaymentAmountDenomination>) {
            denominations.value = data
        }

        override fun onError(e: Exception) {

        }
    }

    inner class BalanceCallback(token: MicroserviceToken) : ContextTokenPresenter(getAppContext(), token, this@DetailViewModel, this@DetailViewModel.balanceLoading) {

        override fun onCreditBalance(data: CreditBalance) {
            ratePlanId = data.accountInfo.ratePlanId
            balance.value = data.balance
            // balance holds the raw value and balanceText the spannable built from the
            // balanceFormat string; both are updated together on each successful load.
            balanceText.value = PriceFormatter.buildPriceSpannable(getAppContext().getString(ResourceIdsPrimary2.balanceFormat), data.balance, false, 0.75F, 1.0F)
        }
    }

    override fun getCategory(): String {
        return "Ask a Top Up"
    }

    override fun getScreenName(): String {
        return "Ask a Top Up"
    }

    fun provideNavigator(): ClickListener {
        return navigator
    }

    // The screen hands itself over as the click listener once its view is set up.
    fun setClickListener(clickListener: ClickListener) {
        navigator = clickListener
    }

    fun onBackClicked(view: View) {
        navigator.onPrimaryClicked()
    }

    fun onGotItClicked(view: View) {

        trackEvent(getScreenName(), getCategory(), "Top Up", "Got It", "Ask a Top Up Popup")
        navigator.onViewClicked(view)
    }

    override fun onTokenReady(token: MicroserviceToken) {
        this.token = token
        // The token is stored first because loadDenominations and onSubmitClicked read it from the
        // field; the balance call and the denomination call are started one after the other
        // without waiting.
        launchMicroserviceTokenWithTiming(getAppContext(), CreditBalanceUseCase(getDataManager(), token), BalanceCallback(token))
        loadDenominations()
    }

    override fun onTokenError(token: MicroserviceToken) {
    }

    private fun loadDenominations() {
        val currentToken = this.token
        if (currentToken != null) {
            // The literal "aatu" is passed as given, and the lookup uses the token user's
            // mainmsisdn rather than the phoneNumber field.
            launchMicroserviceTokenWithTiming(getAppContext(), PaymentAmountUseCase(getDataManager(), currentToken, "aatu", currentToken.user.mainmsisdn), DenominationsCallback(currentToken, denominationsLoading))
        }
    }

    override fun onAmountSelected(position: Int) {

        // get(position) throws on an out-of-range position instead of returning null; only a null
        // list or a null description skips the tracking.
        val item = denominations.value?.get(position)?.description
        if(item != null) {
            trackEvent(getScreenName(), getScreenName(), item, "Select Amount", "Ask a Top Up Popup")
            AnalyticsEvents.logEvent("ask_topup_select_amount", "Ask a Top Up", "Ask a Top Up Select Amount", ((denominations.value?.get(position)?.amount ?: 0) / 100F).toString())
        }

        val item1 = denominations.value?.get(position)

        // Only a found entry changes amount; submitEnabled is set to true, and nothing in this
        // class sets it back to false.
        if(item1 != null) {
            this.amount = item1.amount
            submitEnabled.value = true
        }
    }

    /**
     * private set: amount changes only through onAmountSelected and stays 0 until a denomination
     * is picked.
     */
    var amount = 0
        private set

    fun onSubmitClicked(view: View) {
        trackEvent(getScreenName(), getCategory(), "Top Up", "Top Up Confirmation", "Ask a Top Up Popup")
        AnalyticsEvents.logEvent("ask_topup_submit", "Ask a Top Up", "Ask a Top Up Submit", (amount / 100F).toString())
        // The typed number is normalized before it goes into the request.
        val requestPhoneNumber = phoneNumber.value?.let { normalizePhoneNumber(it) }
        val currentToken = this.token
        if (currentToken != null) {
            // Nothing is sent when no token has arrived, though the analytics above are still
            // recorded; TopUpCallback receives the same token used for the request.
            launchMicroserviceTokenUnit(getAppContext(), AskATopUpUseCase(getDataManager(), currentToken, requestPhoneNumber!!, amount), TopUpCallback(currentToken))
        }
    }

    protected fun trackEvent(screenName: String, category: String, label: String, action: String, eventSource: String) {
        analyticsManager.trackEventWithCategory(screenName, category, label, action, eventSource, "Prepaid")
    }
}
