/*
 * Runs the top-up screen. When a prepaid token arrives, it stores the token and starts two
 * requests through launchMicroserviceTokenWithTiming: the denomination list and the credit
 * balance. Inner presenter callbacks write the results into LiveData. The denomination adapter
 * reports picks through onPaymentAmountSelected, which sets selectedAmount, and onSubmitClick uses
 * that amount to start a payment request whose result opens the payment URL through the navigator.
 * Postpaid tokens are ignored, and until a token is stored neither the fetch nor the payment
 * request is launched.
 */
package app.topup.ui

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
import paymentdetails.PaymentDetailsFormatter
import app.preferences.TransactionIdGenerator
import app.resources2.ResourceIdsPrimary2
import app.topup.PaymentUseCase
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PaymentAmountDenomination
import my.com.selmezo.hotlink.model.PaymentAmountUrl

class TopUpViewModel(
    context: Application,
    dataManager: ApiFacade,
    private val analyticsManager: AnalyticsTracker
) : ConfigurableViewModel(context, dataManager),
    OnPaymentAmountSelectedListener {

    private var ratePlanId: Int = 0
    /**
     * Null until onPrepaidToken runs; fetchPaymentAmounts and submitPayment do nothing while it is
     * null.
     */
    private var token: MicroserviceToken? = null
    override lateinit var navigator: TopUpNavigator
    var balanceDisplay = MutableLiveData<String>()
        private set
    val balanceLoading = MutableLiveData(0)

    var selectedAmountValue = MutableLiveData(0)
        private set
    val amountLoading = MutableLiveData(0)
    private val busy = MutableLiveData(false)

    /**
     * Zero means no amount has been picked; DenominationsLoadCallback uses a non-zero value to
     * mark the matching item again after a reload.
     */
    var selectedAmount: Int = 0
    private var balance: String? = null
    private var selectedAmountText: String? = null

    val enabled = MutableLiveData(false)
    val paymentLoading = MutableLiveData(0)

    var denominationItems = MutableLiveData<List<PaymentAmountDenomination>>()
        private set
    /**
     * Replaced by the loaded list in DenominationsLoadCallback; onPaymentAmountSelected indexes it
     * directly by adapter position.
     */
    private var paymentAmountDenominations = mutableListOf<PaymentAmountDenomination>()
    val amountSelected = MutableLiveData(false)
    var quickTopUp = MutableLiveData(false)
        private set

    val amountInput = MutableLiveData("")
    val paymentMethodInput = MutableLiveData("")
    val promoCode = MutableLiveData("")
    val errorMessage = MutableLiveData("")

    /**
     * With amounts 10, 30 and 50 and position 1, selectedAmountText becomes "30" and
     * selectedAmount becomes 30. A position past the end throws IndexOutOfBoundsException.
     */
    override fun onPaymentAmountSelected(position: Int) {
        selectedAmountText = paymentAmountDenominations[position].amount.toString()
        amountSelected.value = true
        selectedAmount = paymentAmountDenominations[position].amount
    }

    override fun getCategory() = ""

    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        // The current amountInput value is used as the amount type, or an empty string when it is
        // null.
        fetchPaymentAmounts(amountInput.value ?: "")
        launchMicroserviceTokenWithTiming(
            applicationContext,
            CreditBalanceUseCase(dataManager, token),
            CreditBalanceLoadCallback(token)
        )
    }

    override fun onPostpaidToken(token: MicroserviceToken) {

    }

    private fun fetchPaymentAmounts(amountType: String) {
        token?.let {
            launchMicroserviceTokenWithTiming(
                applicationContext,
                PaymentAmountUseCase(
                    dataManager,
                    it,
                    amountType,
                    token?.user?.mainmsisdn ?: ""
                ),
                DenominationsLoadCallback(it)
            )

        }
    }

    /**
     * Does nothing without a token; otherwise the result goes to PaymentUrlLoadCallback, which
     * drives paymentLoading and uses the navigator as it is at call time.
     */
    private fun submitPayment(
        selectedAmount: Int,
        callbackUrl: String,
        txnId: String,
        amountType: String,
        selectedPaymentMethod: String,
        promoCode: String
    ) {
        token?.let {
            launchMicroserviceTokenWithTiming(
                applicationContext,
                PaymentUseCase(
                    dataManager,
                    it,
                    selectedAmount,
                    callbackUrl,
                    txnId,
                    amountType,
                    selectedPaymentMethod,
                    promoCode
                ),
                PaymentUrlLoadCallback(it, paymentLoading, navigator, amountType)
            )

        }
    }

    /**
     * When the transaction id is null, no payment request starts, but the analytics event below is
     * still logged.
     */
    fun onSubmitClick(view: View) {
        val transactionId = TransactionIdGenerator().generateId()

        transactionId?.let {
            submitPayment(
                selectedAmount,
                "brandapp://carrier.example/close",
                it,
                amountInput.value ?: "",
                paymentMethodInput.value ?: "",
                promoCode.value ?: ""
            )
        }

        // The label is "Quick Top Up" when quickTopUp is true and "Top Up Submit Amount"
        // otherwise; the second amount field holds the balance that CreditBalanceLoadCallback
        // stored in selectedAmountValue.
        AnalyticsEvents.logCreditTopUpEvent(
            "topup_submit_amount",
            "Top Up",
            if (quickTopUp.value == true) "Quick Top Up" else "Top Up Submit Amount",
            PriceFormatter.formatAmountSmart(selectedAmount, true),
            PriceFormatter.formatAmountSmart(selectedAmountValue.value ?: 0, true),
            PaymentDetailsFormatter.forMethod(applicationContext, amountInput.value.toString(), "").label,
            PriceFormatter.formatAmountSmart(selectedAmount, true)
        )

    }

    override fun getScreenName() = ""

    fun provideNavigator() = navigator

    fun setRatePlanId(ratePlanId: Int) {
        this.ratePlanId = ratePlanId
    }

    fun onBackClick(view: View) {
        navigator.onBackClick(view)
    }

    /**
     * Uses balanceLoading as its loading state. On success it records the rate plan id, stores the
     * raw balance in selectedAmountValue and balance, and builds the label text in balanceDisplay.
     */
    inner class CreditBalanceLoadCallback(token: MicroserviceToken) :
        ContextTokenPresenter(
            applicationContext,
            token,
            this@TopUpViewModel,
            balanceLoading
        ) {
        override fun onCreditBalance(data: CreditBalance) {
            setRatePlanId(data.accountInfo.ratePlanId)
            selectedAmountValue.value = data.balance
            balanceDisplay.value = PriceFormatter.formatBalance(
                context.getString(ResourceIdsPrimary2.balanceLabel),
                data.balance,
                false,
                0.75f,
                1.0f
            )
            balance = data.balance.toString()
        }
    }

    /**
     * Shares balanceLoading with the balance request, so both loads report through the same
     * LiveData.
     */
    inner class DenominationsLoadCallback(token: MicroserviceToken) :
        TokenPresenter<List<PaymentAmountDenomination>>(
            this@TopUpViewModel,
            token,
            balanceLoading
        ) {
        override fun onError(e: Exception) {
            navigator.showMessage(applicationContext.getString(ResourceIdsPrimary2.genericError))
        }

        override fun onSuccess(data: List<PaymentAmountDenomination>) {
            // The cast requires the loaded list to be a MutableList at runtime; if it is not, a
            // ClassCastException is thrown here.
            paymentAmountDenominations = data as MutableList<PaymentAmountDenomination>
            denominationItems.value = paymentAmountDenominations
            // When an amount was picked before the reload, each item with that amount gets
            // isSelected set to true; with selectedAmount 30 and amounts 10, 30 and 50, only the
            // second item is marked, and the others keep their loaded flags.
            if (selectedAmount != 0) {
                paymentAmountDenominations.asSequence().filter { it.amount == selectedAmount }
                    .forEach { it.isSelected = true }
            }
        }
    }

    /**
     * Takes its own navigator, which hides the view model's navigator inside this class. On
     * success it opens the returned URL with the given payment method; on failure it shows the
     * generic error message.
     */
    inner class PaymentUrlLoadCallback(
        token: MicroserviceToken,
        confirmLoading: MutableLiveData<Int>,
        private val navigator: TopUpNavigator,
        private val paymentMethod: String
    ) : TokenPresenter<PaymentAmountUrl>(this@TopUpViewModel, token, confirmLoading) {
        override fun onSuccess(data: PaymentAmountUrl) {
            navigator.navigateToPayment(data.url, paymentMethod)
        }

        override fun onError(e: Exception) {
            navigator.showMessage(applicationContext.getString(ResourceIdsPrimary2.genericError))
        }
    }

}
