/*
 * Drives the SOS top-up screen through a chain of requests: a prepaid token loads the credit
 * balance, whose callback records the pid and balance and then requests the loan denomination that
 * fills the credit and data lists. Picking an item records it, builds the purchase body and
 * recalculates prices with any stored debt added. Confirming sends that body as a purchase, and
 * the result callback shows the detail text or a coded error and logs analytics. Callbacks share
 * state through plain fields, so the denomination must load before a selection and a selection
 * before confirm, or a lateinit read throws.
 */
package app.topup3

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ConfigurableViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.binding.adapters.launchLegacyUseCase
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.ContextTokenPresenter
import app.callback2.ResultPresenter
import app.callback2.TokenPresenter
import app.creditbalance.CreditBalanceUseCase
import app.resources2.R
import app.util.warmUpCache
import loan.TopUpView
import my.com.selmezo.hotlink.model.AmountInSen
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.LoanItemRequestBody
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.SosBalance
import my.com.selmezo.hotlink.model.SosDenomination
import my.com.selmezo.hotlink.network.ApiViolation
import sos.SosResult

/**
 * The inner callback classes read and write this view model's fields directly, so each result
 * updates the same LiveData fields and stored figures the other methods use.
 */
class SosTopUpViewModel(context: Application, dataManager: ApiFacade,
                             private val analyticsManager: AnalyticsTracker) : ConfigurableViewModel(context, dataManager),
    TopUpView {

    /**
     * Copies of the denomination's two lists, set together in onDenomLoaded and null until then.
     */
    var creditLoans: List<SosDenomination.CreditLoanItem>? = null
    var dataLoans: List<SosDenomination.DataLoanItem>? = null
    /**
     * Set only by onPrepaidToken; onConfirmClick does nothing while it is still null.
     */
    private var token: MicroserviceToken? = null
    /**
     * Assigned in onDenomLoaded; onItemSelected reads it, so a selection before the denomination
     * loads throws UninitializedPropertyAccessException.
     */
    lateinit var sosDenom: SosDenomination
    /**
     * Latest selection from onItemSelected; either may be null, and the success and failure logs
     * read both after the purchase returns.
     */
    private var selectedCreditItem: SosDenomination.CreditLoanItem? = null
    private var selectedDataItem: SosDenomination.DataLoanItem? = null
    /**
     * Built in onItemSelected and sent by onConfirmClick, so confirming before any selection
     * throws on this lateinit read.
     */
    private lateinit var loanRequestItem: LoanItemRequestBody
    /**
     * ratePlanId comes from the account info and is passed as the account id when SosDenomCallback
     * retries; ratePlanBoId holds the pid as text and is the id sent with the purchase.
     */
    var ratePlanId: Int = 0
    var ratePlanBoId: String = ""
    override lateinit var navigator: LandingPageQuickLinkItemNavigator

    /**
     * Debt figures in the same units as the item amounts, filled by onSosBalanceLoaded and added
     * to item prices in updatePrices; they stay zero until that load succeeds.
     */
    var totalDebt: Int = 0
    var creditDebt: Int = 0
    var feeDebt: Int = 0
    /**
     * Raw balance as text for analytics; until the credit balance loads, balance.toString() gives
     * the string "null".
     */
    private var balance: String? = null
    /**
     * Account pid from the credit balance; loadCampaign passes it as validFrom, or 0 while it is
     * unset.
     */
    var pid: Long? = null

    val creditLoansVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val dataLoansVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val itemSelected: MutableLiveData<Boolean?> = MutableLiveData(false)
    val amountText: MutableLiveData<String?> = MutableLiveData("")
    val itemDetailText: MutableLiveData<String?> = MutableLiveData("")
    val errorMessage: MutableLiveData<String?> = MutableLiveData("")
    val confirmed: MutableLiveData<Boolean?> = MutableLiveData(false)
    val loadFailed: MutableLiveData<Boolean?> = MutableLiveData(false)
    var balanceText: MutableLiveData<CharSequence?> = MutableLiveData()
    /**
     * Loading values handed to the presenters: pendingCount for the credit balance call,
     * sosLoading shared by the SOS balance and denomination calls, confirmLoading for the
     * purchase.
     */
    val pendingCount: MutableLiveData<Int?> = MutableLiveData(0)
    val sosLoading: MutableLiveData<Int?> = MutableLiveData(0)
    val confirmLoading: MutableLiveData<Int?> = MutableLiveData(0)
    val creditAmountText: MutableLiveData<CharSequence?> = MutableLiveData()
    val creditFeeText: MutableLiveData<CharSequence?> = MutableLiveData()
    val totalText: MutableLiveData<CharSequence?> = MutableLiveData()
    val hasDebt: MutableLiveData<Boolean?> = MutableLiveData(false)
    val errorVisible: MutableLiveData<Boolean?> = MutableLiveData(false)

    /**
     * Set on load and set again after a selection of the other kind, so observers receive the list
     * with its selection cleared.
     */
    val loanList = MutableLiveData<List<SosDenomination.CreditLoanItem>?>()
    val multiLoan = MutableLiveData<List<SosDenomination.DataLoanItem>?>()
    fun provideNavigator(): LandingPageQuickLinkItemNavigator = navigator
    /**
     * Screen name and category are the same fixed title, and each trackEvent call passes them.
     */
    fun screenTitle(): String = "SOS Top Up"
    fun screenName(): String = "SOS Top Up"
    override fun getScreenName(): String = screenName()
    override fun getCategory(): String = screenTitle()

    /**
     * Formats the three amounts as currency spannables at full scale and writes the total divided
     * by 100 to amountText; for example, a total of 1050 passes 10.5 to payment_rm_short.
     */
    private fun showPrices(creditAmount: Int, creditFee: Int, total: Int) {
        creditAmountText.value = PriceFormatter.buildPriceSpannable(
            getApplication<Application>().getString(R.string.rm_text),
            creditAmount,
            false,
            1.0f,
            1.0f
        )
        creditFeeText.value = PriceFormatter.buildPriceSpannable(
            getApplication<Application>().getString(R.string.rm_text),
            creditFee,
            false,
            1.0f,
            1.0f
        )
        totalText.value =
            PriceFormatter.buildPriceSpannable(getApplication<Application>().getString(R.string.rm_text), total, false, 1.0f, 1.0f)
        amountText.value = getApplication<Application>().getString(R.string.payment_rm_short, total / 100f)
    }


    /**
     * Starts the SOS balance request; its callback stores the debt figures that updatePrices adds
     * to item prices.
     */
    private fun loadBalance(token: MicroserviceToken, accountId: Int) {
        launchMicroserviceTokenWithTiming(
            getApplication<Application>(),
            BalanceUseCase(
                dataManager,
                token,
                accountId
            ), SosBalanceCallback(token, sosLoading)
        )
    }

    /**
     * Sends the purchase through the legacy launcher; TopUpCallback gets this view model and
     * confirmLoading and handles both success and coded failure.
     */
    private fun purchaseLoanItem(
        token: MicroserviceToken,
        ratePlanBoId: String,
        loanItemRequestBody: LoanItemRequestBody,
    ) {
        launchLegacyUseCase(
            getApplication<Application>(),
            LoanItemPurchaseUseCase(dataManager, token, ratePlanBoId, loanItemRequestBody),
            TopUpCallback(getApplication<Application>(), navigator, this, confirmLoading)
        )
    }

    /**
     * Requests the denomination with fixed campaign arguments and the pid as validFrom, which
     * falls back to 0 if the credit balance has not set it yet; SosDenomCallback then fills the
     * lists.
     */
    private fun loadCampaign(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
            getApplication<Application>(),
            CampaignUseCase(
                dataManager,
                token = token,
                campaignId = 0,
                campaignCode = "",
                validFrom = pid ?: 0L,
                flags = 0
            ), SosDenomCallback(token, sosLoading)
        )
    }

    /**
     * Start of the loading chain: stores the token for confirm, then loads the credit balance, and
     * BalanceCallback continues with loadCampaign.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token = token
        launchMicroserviceTokenWithTiming(
            getApplication<Application>(),
            CreditBalanceUseCase(dataManager, token),
            BalanceCallback(token)
        )
    }

    /**
     * Postpaid tokens are ignored, so nothing loads for them.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {}
    /**
     * Forwards to the analytics tracker with a fixed "Prepaid" value as the last argument.
     */
    protected fun trackEvent(
        screenName: String,
        category: String,
        label: String,
        action: String,
        eventSource: String
    ) {
        analyticsManager.trackEventWithCategory(
            screenName,
            category,
            label,
            action,
            eventSource,
            "Prepaid"
        )
    }

    fun onConfirmClick(view: View) {
        // Copying the property into a local lets the null check smart-cast it for the purchase
        // call.
        val token = token
        if (token != null) {
            trackEvent(
                screenName(),
                screenTitle(),
                "Top Up",
                "Top Up Confirmation",
                "SOS Top Up Popup"
            )
            // The credit amount divided by 100 as text, e.g. 1000 gives "10.0"; empty when only a
            // data item is chosen.
            val amount =
                selectedCreditItem?.let { (it.creditAmount / 100f).toString() } ?: ""
            // With no data item, sosInternet is logged as the string "null", since toString on a
            // null value returns that.
            AnalyticsEvents.logSosCreditEvent(
                eventName = "sos_topup_submit",
                eventCategory = "SOS Top Up",
                eventAction = "SOS Top Up Submit",
                eventLabel = "Confirm SOS Top Up",
                creditBalance = balance.toString(),
                sosCredit = amount,
                sosInternet = selectedDataItem?.dataFee.toString()
            )
            // The purchase id is ratePlanBoId, the pid text set by BalanceCallback; it keeps its
            // initial value if the credit balance never loaded.
            purchaseLoanItem(token, ratePlanBoId, loanRequestItem)
        }
    }

    /**
     * Receives the chosen item, with the other argument possibly null; choosing one kind clears
     * the other kind's selection inside sosDenom and republishes that list, then rebuilds the
     * request body and the prices.
     */
    override fun onItemSelected(
        selectedCreditItem: SosDenomination.CreditLoanItem?,
        selectedDataItem: SosDenomination.DataLoanItem?
    ) {
        itemSelected.value = true
        this.selectedCreditItem = selectedCreditItem
        this.selectedDataItem = selectedDataItem
        // Example: creditAmount 500 gives "5.0", which is logged as the label and sosCredit; with
        // no credit item it stays empty.
        val amount =
            if (selectedCreditItem != null) (selectedCreditItem.creditAmount / 100f).toString() else ""
        selectedCreditItem?.let {
            trackEvent(
                screenName(),
                screenName(),
                it.creditAmount.toString(),
                "Select Amount",
                "SOS Top Up Popup"
            )
            sosDenom.deselectDataLoans()
            multiLoan.value = sosDenom.dataLoans
            AnalyticsEvents.logSosCreditEvent(
                eventName = "sos_topup_select_credit",
                eventCategory = "SOS Top Up",
                eventAction = "SOS Top Up Select Credit",
                eventLabel = amount,
                creditBalance = balance.toString(),
                sosCredit = amount,
                sosInternet = selectedDataItem?.dataFee.toString()
            )
        }

        selectedDataItem?.let {
            val itemPriceTracker1 = it.dataFee.toString()
            trackEvent(
                screenName(),
                screenName(),
                itemPriceTracker1,
                "Select Amount",
                "SOS Top Up Popup"
            )
            sosDenom.deselectCreditLoans()
            loanList.value = sosDenom.creditLoans

            AnalyticsEvents.logSosCreditEvent(
                eventName = "sos_topup_select_internet",
                eventCategory = "SOS Top Up",
                eventAction = "SOS Top Up Select Internet",
                eventLabel = it.dataFee.toString(),
                creditBalance = balance.toString(),
                sosCredit = amount,
                sosInternet = it.dataFee.toString()
            )
        }
        // Both items go into the body as passed in, and the reserve id comes from the loaded
        // denomination, so this also needs sosDenom.
        loanRequestItem =
            LoanItemRequestBody(sosDenom.reserveId, 0, null, null, selectedCreditItem, selectedDataItem)
        // Order matters for amountText: showPrices inside updatePrices writes it last, so the
        // price total is what remains.
        showCreditText(selectedCreditItem, selectedDataItem)
        updatePrices(selectedCreditItem, selectedDataItem)
    }

    /**
     * Picks the label by item kind but shows only the stored total debt divided by 100, e.g. 250
     * gives 2.5.
     */
    private fun showCreditText(
        selectedCreditItem: SosDenomination.CreditLoanItem?,
        selectedDataItem: SosDenomination.DataLoanItem?
    ) {
        if (selectedCreditItem != null) {
            amountText.value =
                getApplication<Application>().getString(R.string.plus_rm, totalDebt / 100f)
        } else if (selectedDataItem != null) {
            amountText.value = getApplication<Application>().getString(R.string.payment_rm_short, totalDebt / 100f)
        }
    }

    // The outstanding debt is added to the selected item; a data item replaces the credit item's amounts
    private fun updatePrices(
        selectedCreditItem: SosDenomination.CreditLoanItem?,
        selectedDataItem: SosDenomination.DataLoanItem?
    ) {
        // Example: a credit item of 500 with fee 50, creditDebt 200 and feeDebt 20 gives 700 and
        // 70, total 770; with no item selected all three show 0 and the debt is left out.
        var creditAmount = 0
        var creditFee = 0

        if (selectedCreditItem != null) {
            creditAmount = selectedCreditItem.creditAmount + creditDebt
            creditFee = selectedCreditItem.creditFee + feeDebt
        }
        if (selectedDataItem != null) {
            creditAmount = selectedDataItem.dataPrice + creditDebt
            creditFee = selectedDataItem.dataFee + feeDebt
        }
        showPrices(creditAmount, creditFee, creditAmount + creditFee)
    }

    fun onGotItClick(view: View) {
        trackEvent(screenName(), screenTitle(), "Top Up", "Got It", screenName())
        // The click is handed to navigator.onDismissClick after the event is logged.
        navigator.onDismissClick(view)
    }

    /**
     * Called only from TopUpCallback after a successful purchase; a credit item wins over a data
     * item, and its amount is wrapped in AmountInSen before formatting.
     */
    private fun updateDetailText() {
        if (selectedCreditItem != null) {
            itemDetailText.value = getApplication<Application>().getString(
                R.string.following_credits_added,
                selectedCreditItem?.let { AmountInSen(it.creditAmount, false) }
                    ?.let { PriceFormatter.formatPrice(getApplication<Application>(), it) }
            )
        } else if (selectedDataItem != null) {
            itemDetailText.value = getApplication<Application>().getString(
                R.string.following_internet_added,
                selectedDataItem?.dataName,
                selectedDataItem?.dataValidity
            )
        }
    }

    /**
     * Callback handlers
     */
    inner class BalanceCallback(token: MicroserviceToken) :
        ContextTokenPresenter(getApplication<Application>(), token, this@SosTopUpViewModel, pendingCount) {
        /**
         * pid, ratePlanId and ratePlanBoId are stored before loadCampaign runs, because the
         * campaign request reads pid as validFrom and the purchase later needs ratePlanBoId.
         */
        override fun onCreditBalance(data: CreditBalance) {
            val ratePlanId = data.accountInfo.ratePlanId
            pid = data.accountInfo.pid
            this@SosTopUpViewModel.ratePlanId = ratePlanId
            ratePlanBoId=data.accountInfo.pid.toString()
            balanceText.setValue(
                PriceFormatter.buildPriceSpannable(
                    context.getString(R.string.rm_text),
                    data.balance,
                    false,
                    0.75f,
                    1.0f
                )
            )
            balance = data.balance.toString()
            loadCampaign(token)
        }
    }

    inner class SosBalanceCallback(
        token: MicroserviceToken,
        sosLoading: MutableLiveData<Int?>
    ) : TokenPresenter<Any?>(this@SosTopUpViewModel, token, sosLoading) {
        /**
         * The launcher delivers an untyped result; the cast throws ClassCastException if it is not
         * a SosBalance.
         */
        override fun onSuccess(result: Any?) {
            onSosBalanceLoaded(result as SosBalance)
        }

        /**
         * Example: creditDebt 300 and feeDebt 30 show 300, 30 and a total of 330, set hasDebt to
         * true and keep the figures for updatePrices.
         */
        fun onSosBalanceLoaded(data: SosBalance) {
            val total = data.feeDebt + data.creditDebt
            showPrices(
                data.creditDebt,
                data.feeDebt,
                total
            )
            hasDebt.value = total > 0
            creditDebt = data.creditDebt
            feeDebt = data.feeDebt
            totalDebt = total
        }

        /**
         * Failures reset the displayed amounts to zero but leave the stored debt fields unchanged.
         */
        override fun onError(e: Exception) {
            showPrices(0, 0, 0)
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            showPrices(0, 0, 0)
        }
    }

    /**
     Callback that applies the loaded SOS denomination and shows the available loan lists
     */
    inner class SosDenomCallback(token: MicroserviceToken, sosLoading: MutableLiveData<Int?>) :
        TokenPresenter<Any?>(this@SosTopUpViewModel, token, sosLoading) {
        override fun onSuccess(result: Any?) {
            // The cast throws ClassCastException if the result is not a SosDenomination.
            onDenomLoaded(result as SosDenomination)
        }

        fun onDenomLoaded(data: SosDenomination) {
            sosDenom = data
            creditLoans = data.creditLoans
            dataLoans = data.dataLoans

            // Each list is published only when non-empty, so an empty or missing list leaves its
            // visibility flag and LiveData untouched.
            if (!creditLoans.isNullOrEmpty()) {
                creditLoansVisible.value = true
                loanList.value = creditLoans
            }
            if (!dataLoans.isNullOrEmpty()) {
                dataLoansVisible.value = true
                multiLoan.value = dataLoans
            }
        }

        /**
         * A violation from the denomination call marks the load as failed and shows the
         * violation's message.
         */
        override fun showApiViolation(apiViolation: ApiViolation) {
            loadFailed.value = true
            errorMessage.value = apiViolation.message
            errorVisible.value = true
        }

        /**
         * Retry launches loadBalance with ratePlanId as the account id, so it refreshes the debt
         * figures.
         */
        override fun retry() {
            loadBalance(token, ratePlanId)
        }

    }

    /**
     * Success shows the confirmation and detail text, and a coded failure shows the error through
     * the view model's navigator; both outcomes log to the tracker and to AnalyticsEvents.
     */
    inner class TopUpCallback(
        private val context: Context,
        private val navigator: LandingPageQuickLinkItemNavigator,
        private val viewModel: SosTopUpViewModel,
        confirmLoading: MutableLiveData<Int?>
    ) : ResultPresenter<Any?>(navigator, confirmLoading) {

        override fun onError(e: Exception) {}
        override fun onResult(result: Any?) {
            onTopUpSuccess(result as SosResult)
        }

        fun onTopUpSuccess(data: SosResult) {
            viewModel.confirmed.value = true
            viewModel.updateDetailText()
            // Integer division drops the remainder, e.g. 1050 becomes 10, while a data-only
            // purchase logs the raw dataFee as its tracking value.
            val creditAmount =
                (selectedCreditItem?.creditAmount ?: 0) / 100
            val trackingValue =
                if (selectedCreditItem != null) creditAmount else selectedDataItem?.dataFee ?: 0


            trackEvent(
                screenName(),
                screenTitle(),
                "Top Up",
                "Successful Top Up",
                screenName()
            )
            AnalyticsEvents.logSosCreditEvent(
                eventName = "sos_topup_success",
                eventCategory = "SOS Top Up",
                eventAction = "SOS Top Up Success",
                eventLabel = trackingValue.toString(),
                creditBalance = balance.toString(),
                sosCredit = creditAmount.toString(),
                sosInternet = selectedDataItem?.dataFee.toString()
            )
            warmUpCache(context)
        }

        override fun onError(code: Int, error: String) {
            viewModel.navigator.showErrorWithCode(code, error)
            trackEvent(
                screenName(),
                screenTitle(),
                "Top Up",
                "Failed Top Up",
                screenName()
            )
            // This failure log uses the formatted balance text and the raw creditAmount, while the
            // success log uses the raw balance string and the amount divided by 100.
            AnalyticsEvents.logSosCreditEvent(
                eventName = "sos_topup_failure",
                eventCategory = "SOS Top Up",
                eventAction = "SOS Top Up Failure",
                eventLabel = error,
                creditBalance = balanceText.value.toString(),
                sosCredit = selectedCreditItem?.creditAmount.toString(),
                sosInternet = selectedDataItem?.dataFee.toString()
            )
        }
    }
}
