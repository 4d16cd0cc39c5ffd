/*
 * Backs the share-top-up popup where the user picks a recipient number and an amount. When the
 * prepaid token arrives, it stores the token and starts two independent requests: the credit
 * balance, which fills balance and balanceText, and the payment denominations, which fill
 * denominations. Picking a denomination, or calling setMsisdn, sets selectedAmount. A submit click
 * normalizes the entered number and posts it through PrileTecUseCase. On success, the number,
 * amount, current balance and reply go to the navigator, and analytics events are logged around
 * each step with amounts shown in whole units.
 */
package priletec

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.base.ConfigurableViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.preferences.normalizePhoneNumber
import app.resources2.ResourceIdsPrimary2
import app.topup.ui.PaymentAmountUseCase
import app.topup2.TopUpAmountSelectedListener
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PaymentAmountDenomination

class PrileTecViewModel(context: Application, dataManager: ApiFacade, private val analyticsManager: AnalyticsTracker) : ConfigurableViewModel(context, dataManager),
    TopUpAmountSelectedListener {
    var ratePlanId: Int = 0
    val msisdnData = MutableLiveData("")
    /**
     * In hundredths: 1000 is logged as "10.0".
     */
    private var selectedAmount: Int = 0
    val amountSelected = MutableLiveData(false)
    /**
     * Null until the denominations load, and it stays null if that request fails.
     */
    val denominations = MutableLiveData<List<PaymentAmountDenomination>?>()
    val submitEnabled = MutableLiveData(false)
    private var token: MicroserviceToken? = null
    val balanceText = MutableLiveData<String>()
    val balance = MutableLiveData(0)
    val balanceLoading = MutableLiveData(0)
    val denominationLoading = MutableLiveData(0)
    override lateinit var navigator: DialogView
    val submitLoading = MutableLiveData(0)

    /**
     * Both requests start together, and their callbacks may arrive in either order.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        launchMicroserviceTokenWithTiming(this,getApplication2(), CreditBalanceUseCase(getDataManager(), token), CreditBalanceCallback(token))
        loadDenominations()
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
    }


    fun onCancelClick(view: View) {
        navigator.dismiss()
    }



    override fun getCategory(): String {
        return "Share Top Up"
    }

    fun onSubmitClick(view: View) {
        // The number is normalized before the token check, so it is computed even when no request
        // is sent.
        val msisdn = normalizePhoneNumber(msisdnData.value)
        // With no token yet, no request is sent, but the two tracking calls below still fire.
        token?.let { token ->

            launchMicroserviceTokenWithTiming(this,getApplication2(), PrileTecUseCase(
                getDataManager(),
                token,
                msisdn
            ), SubmitCallback(msisdn, token, selectedAmount))
        }
        trackEvent(screenName, getCategory(), "Top Up", "Top Up Confirmation", "Share Top Up Popup")
        // For example, selectedAmount 1000 is logged as "10.0".
        AnalyticsEvents.instance.logEvent("share_topup_submit", "Share Top Up", "Share a Top Up Submit", (selectedAmount.toFloat() / 100).toString())
    }


    override fun getBaseNavigator(): DialogView {
        return navigator
    }


    override fun getScreenName(): String = "Share Top Up"

    inner class CreditBalanceCallback(token: MicroserviceToken) :
        ContextTokenPresenter(getApplication2(), token, this@PrileTecViewModel, balanceLoading) {


        override fun onCreditBalance(data: CreditBalance) {
            // Taken from the balance response; it is not read elsewhere in this class.
            ratePlanId = data.accountInfo.ratePlanId
            balance.value = data.balance
            val text = getApplication2().getString(ResourceIdsPrimary2.priceFormat)

            balanceText.value = PriceFormatter.formatBalance(text,data.balance,false, 0.75f, 1f)
        }
    }

    inner class SubmitCallback(private val cleanPhoneNumber: String, token: MicroserviceToken, private val amount: Int) :
        TokenPresenter<String>(this@PrileTecViewModel, token, submitLoading) {

        override fun showSuccess(data: String) {
            // balance starts at 0, so a submit that finishes before the balance loads passes 0.
            balance.value?.let { navigator.showShareResult(cleanPhoneNumber, amount, it, data, "") }
            // Two events are sent back to back for one success, with actions "Successful Top Up"
            // and "Got It".
            trackEvent(screenName, getCategory(), "Top Up", "Successful Top Up", "Share Top Up Popup")
            trackEvent(screenName, getCategory(), "Top Up", "Got It", "Share Top Up Popup")
            AnalyticsEvents.instance.logEvent("share_topup_success", "Share Top Up", "Share a Top Up Success", (amount.toFloat() / 100).toString())
        }


        override fun onFailure(e: Exception) {
            navigator.showErrorDialog(getApplication2().getString(ResourceIdsPrimary2.genericErrorMessage))
            // Every failure is logged with the same label, whatever the exception.
            AnalyticsEvents.instance.logEvent("share_topup_failure", "Share Top Up", "Share a Top Up Failure", "Invalid Hotlink Number")
        }

    }


    protected fun trackEvent(screenName: String, category: String, label: String, action: String, eventSource: String) {
        // Appends "Prepaid" to every event sent from this view model.
        analyticsManager.trackEventWithCategory(screenName, category, label, action, eventSource, "Prepaid")
    }

    inner class DenominationCallback(
        token: MicroserviceToken,
        loading: MutableLiveData<Int>
    ) :
        TokenPresenter<List<PaymentAmountDenomination>>(this@PrileTecViewModel, token, loading) {


        override fun showSuccess(data: List<PaymentAmountDenomination>) {
            denominations.value = data
        }

        /**
         * A failed load leaves denominations unchanged, so the list stays null or keeps the
         * previous data.
         */
        override fun onFailure(e: Exception) {
        }

    }

    /**
     * Sets the number and amount directly, without setting amountSelected or logging analytics.
     */
    fun setMsisdn(msisdn: String, topUpAmount: Int) {
        msisdnData.value = msisdn
        selectedAmount = topUpAmount
    }

    private fun loadDenominations() {
        token?.let {
            // Denominations are looked up for the token user's main number with "satu", not for
            // the number typed in the popup.
            launchMicroserviceTokenWithTiming(this,getApplication2(), PaymentAmountUseCase(
                getDataManager(),
                it,
                "satu",
                it.user.mainmsisdn
            ), DenominationCallback(it, denominationLoading))
        }
    }

    override fun onAmountSelected(adapterPosition: Int) {
        // The position must fall inside the loaded list. While the list is null, this logs the
        // label "null" and the value "0.0", and nothing is selected.
        trackEvent(screenName, screenName, denominations.value?.get(adapterPosition)?.amount.toString(), "Select Amount", "Share Top Up Popup")
        AnalyticsEvents.instance.logEvent("share_topup_select_amount", "Share Top Up","Share a Top Up Select Amount", ((denominations.value?.get(adapterPosition)?.amount ?: 0) / 100.0f).toString())
        val amount = denominations.value?.get(adapterPosition)
        amount?.let {
            // Only a real denomination at that position changes selectedAmount and raises
            // amountSelected.
            this.selectedAmount = amount.amount
            amountSelected.value = true
        }

    }

    /**
     * Leaves the confirm action to the navigator.
     */
    fun onSelectClick(view: View) = navigator.onConfirmClicked(view)
}
