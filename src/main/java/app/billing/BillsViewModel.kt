/*
 * Drives the postpaid bills screen. Once a postpaid token arrives, it launches a series of
 * microservice requests through launchMicroserviceTokenWithTiming, each paired with an inner
 * presenter callback that writes its response into LiveData fields the screen observes. The
 * callbacks' retry overrides each launch a different loader, in this order: account detail, direct
 * debit, postpaid bills, payments, statements, unbilled charges, billing methods. The
 * billing-methods success handler then starts the line-charges request. Plain fields such as
 * email, amountDueCents, billDueDate and customerName are filled by these handlers and later read
 * by the click handlers that call BillsNavigator.
 */
package app.billing

import android.app.Application
import android.text.Spannable
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.analytics.InsiderTracker
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.PriceFormatter
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenPresenter
import app.home.FetchSessionUseCase
import app.home.PostpaidAccountDetailUseCase
import app.home.PostpaidBillsUseCase
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import app.resources2.ResourceIdsSecondary2
import app.ui.directdebit.DirectDebitUseCase
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.BillsMethodsResponse
import my.com.selmezo.hotlink.model.BillsPaymentsResponse
import my.com.selmezo.hotlink.model.BillsStatementsResponse
import my.com.selmezo.hotlink.model.DirectDebitResponse
import my.com.selmezo.hotlink.model.EInvoiceEnabledResponse
import my.com.selmezo.hotlink.model.LineChargesLatestResponse
import my.com.selmezo.hotlink.model.LineChargesUnbilledResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.model.PostpaidBillsDetails
import my.com.selmezo.hotlink.model.UrlRedirectionResponse
import my.com.selmezo.hotlink.network.ApiViolation
import my.com.selmezo.maxishotlinkui.ui.selfcare.bill.BillFragment

class BillsViewModel(application: Application, dataManager: ApiFacade) : BaseViewModel(application, dataManager) {
    /**
     * Loading state handed to every TokenPresenter here except the direct-debit and redirection
     * ones; how its Int value changes is decided by TokenPresenter.
     */
    val tokenLoading = MutableLiveData(0)
    val directDebitLoading = MutableLiveData(0)
    private val urlRedirectionLoading = MutableLiveData(0)
    val emailPresent = MutableLiveData(false)
    val emailVerified = MutableLiveData(false)
    val emailMessage = MutableLiveData("")
    val directDebitEnabled = MutableLiveData(false)
    val detailsLoaded = MutableLiveData(false)
    val directDebitStatus = MutableLiveData("")

    val postpaid = MutableLiveData(false)

    val billAmountText = MutableLiveData<Spannable>()

    val dueDateText = MutableLiveData("")
    val dueDateType = MutableLiveData(ResourceIdsSecondary2.dueDateNormal)

    val postpaidBillsDetails = MutableLiveData<PostpaidBillsDetails>()
    val billsStatements = MutableLiveData<BillsStatementsResponse>()
    val billsPayments = MutableLiveData<BillsPaymentsResponse>()
    val unbilledCharges = MutableLiveData<LineChargesUnbilledResponse>()
    val billsMethods = MutableLiveData<BillsMethodsResponse>()

    /**
     * Set only from a non-null emailAddress in handleBillsMethods; otherwise it keeps its previous
     * value, starting as empty.
     */
    var email = ""

    /**
     * Amount due in cents. It stays 0 until a line-charges response carries billAmountDue, and
     * keeps its last value when a later response lacks one.
     */
    var amountDueCents = 0
    /**
     * Due-date text of the billing entry whose account number matches the latest line charges;
     * read by onPayNowClick and by the automatic email-bill navigation.
     */
    var billDueDate = ""

    val emailAvailable = MutableLiveData(false)
    val dialogVisible = MutableLiveData(false)
    /**
     * Filled from account detail only when accountDetail is present; onEBillClick passes it on
     * even while it is still null.
     */
    var customerName: String? = null

    val lineChargesLatest = MutableLiveData<LineChargesLatestResponse>()
    val accountDetail = MutableLiveData<PostpaidAccountDetail.AccountDetail>()

    // Set when past statements / payments arrive; the past-bill pages open the annual statement
    // flow directly only when both hold
    val statementFlowEnabled = MutableLiveData(false)
    val paymentFlowEnabled = MutableLiveData(false)

    /**
     * Kept by onPostpaidToken so that onEInvoiceClick can start a request outside the load chain;
     * it is null until a postpaid token has arrived.
     */
    private var token: MicroserviceToken? = null
    /**
     * Written by AccountDetailCallback, possibly with null when accountDetail is absent;
     * onEInvoiceClick needs it to parse as a Long.
     */
    var ratePlanBillingOfferId = MutableLiveData("")
        private set


    var isFirstLoad = true
    /**
     * Only markNavigatorReady sets this; while it is false, line-charge results update state
     * without navigating.
     */
    var isNavigatorReady = false
        private set

    /**
     * Must be assigned before any callback or click handler touches it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigator: BillsNavigator

    fun markNavigatorReady() {
        isNavigatorReady = true
    }

    /**
     * Starts the request chain with account detail. Separately, it derives postpaid from the
     * cached "eInvoiceEnabled" preference JSON; a missing or unparsable value falls back to false,
     * because kotlinx.serialization decoding errors are IllegalArgumentException subtypes.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token = token
        loadAccountDetail(token)

        val eInvoiceStr = PreferenceStore.getString(applicationContext, "eInvoiceEnabled", "")
        val eInvoiceEnabledResponse = try {
            Json.decodeFromString<EInvoiceEnabledResponse?>(eInvoiceStr)
        } catch (ex: IllegalArgumentException) {
            null
        }
        postpaid.value = eInvoiceEnabledResponse?.postpaid ?: false
    }

    /**
     * Prepaid tokens start no bill requests on this screen.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
    }


    fun dismissDialog(view: View) {
        dialogVisible.value = false
    }

    /**
     * Before the billing-methods and line-charges handlers have run, this passes an empty email, 0
     * cents and an empty due date.
     */
    fun onPayNowClick(view: View) {
        navigator.navigateToEmailBill(email, amountDueCents, billDueDate)
        AnalyticsEvents.logClickEvent("pay_bill", "Bills", "Click Pay Now", "My Bills", "My Bills")
    }

    /**
     * Stores the payments response and sets paymentFlowEnabled only when paymentList has at least
     * one entry; API violations and errors are dropped without any UI feedback.
     */
    inner class BillsPaymentsCallback(public override var token: MicroserviceToken, detailsLoading: MutableLiveData<*>) :
            TokenPresenter<Any?>(this@BillsViewModel, token, detailsLoading) {

        /**
         * Retry launches the statements request, the next loader in the chain, rather than
         * repeating payments.
         */
        override fun retry() = loadBillsStatements(token)

        override fun showApiViolation(apiViolation: ApiViolation) = Unit

        override fun onError(e: Exception) = Unit

        /**
         * The model must be a non-null BillsPaymentsResponse; the !! and the cast throw on
         * anything else.
         */
        override fun onSuccess(model: Any?) = handleBillsPayments(model!! as BillsPaymentsResponse)

        fun handleBillsPayments(data: BillsPaymentsResponse) {
            billsPayments.value = data
            paymentFlowEnabled.value = !data.paymentList.isNullOrEmpty()
        }
    }

    /**
     * Only stores the unbilled-charges response; API violations and errors are dropped without any
     * UI feedback.
     */
    inner class UnbilledChargesCallback(token: MicroserviceToken, detailsLoading: MutableLiveData<*>) :
            TokenPresenter<Any?>(this@BillsViewModel, token, detailsLoading) {

        /**
         * Retry moves on to the billing-methods request, whose success in turn starts line
         * charges.
         */
        override fun retry() = loadBillsMethods(token)

        override fun showApiViolation(apiViolation: ApiViolation) = Unit

        override fun onError(e: Exception) = Unit

        override fun onSuccess(model: Any?) = handleUnbilledCharges(model!! as LineChargesUnbilledResponse)

        fun handleUnbilledCharges(data: LineChargesUnbilledResponse) {
            unbilledCharges.value = data
        }
    }

    /**
     * Violation and error handling are inherited from TokenPresenter; statementFlowEnabled turns
     * true only when bills is non-empty.
     */
    inner class BillsStatementsCallback(public override var token: MicroserviceToken, detailsLoading: MutableLiveData<*>) :
            TokenPresenter<Any?>(this@BillsViewModel, token, detailsLoading) {

        /**
         * Retry launches the unbilled-charges request next.
         */
        override fun retry() = loadUnbilledCharges(token)

        override fun onSuccess(model: Any?) = handleBillsStatements(model!! as BillsStatementsResponse)

        fun handleBillsStatements(data: BillsStatementsResponse) {
            billsStatements.value = data
            statementFlowEnabled.value = !data.bills.isNullOrEmpty()
        }
    }

    /**
     * The stored details are what handleLineCharges later searches for the due date, so line
     * charges that arrive before this response find no due date.
     */
    inner class PostpaidBillsCallback(public override var token: MicroserviceToken, detailsLoading: MutableLiveData<*>) :
            TokenPresenter<Any?>(this@BillsViewModel, token, detailsLoading) {

        /**
         * Retry launches the payments request next.
         */
        override fun retry() = loadBillsPayments(token)

        override fun onSuccess(model: Any?) = handlePostpaidBills(model!! as PostpaidBillsDetails)

        fun handlePostpaidBills(data: PostpaidBillsDetails) {
            postpaidBillsDetails.value = data
        }
    }

    /**
     * On failure it marks the details as not loaded and shows either the API violation or a
     * generic error dialog.
     */
    inner class AccountDetailCallback(token: MicroserviceToken, detailsLoading: MutableLiveData<*>) :
            PostpaidAccountPresenter(this@BillsViewModel, token, detailsLoading, applicationContext) {

        override fun showApiViolation(apiViolation: ApiViolation) {
            detailsLoaded.value = false
            navigator.showApiViolation(apiViolation)
        }

        override fun onError(e: Exception) {
            detailsLoaded.value = false
            navigator.showErrorDialog(context.getString(ResourceIdsPrimary2.genericError))
        }

        /**
         * Retry launches the direct-debit request, the second step after account detail.
         */
        override fun retry() = loadDirectDebit(token)

        /**
         * detailsLoaded becomes true even when accountDetail is null; in that case only
         * ratePlanBillingOfferId changes, to null.
         */
        override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            ratePlanBillingOfferId.value = data.accountDetail?.ratePlanBillingOfferId

            detailsLoaded.value = true
            data.accountDetail?.let {
                customerName = it.customerName
                accountDetail.value = it
            }
        }
    }

    /**
     * Uses the shared tokenLoading, and it is the only callback here that can trigger navigation
     * on its own.
     */
    inner class LineChargesCallback(public override var token: MicroserviceToken) :
            TokenPresenter<Any?>(this@BillsViewModel, token, tokenLoading) {

        override fun showApiViolation(apiViolation: ApiViolation) {
            navigator.showApiViolation(apiViolation)
        }

        override fun onError(e: Exception) {
            navigator.showErrorDialog(applicationContext.getString(ResourceIdsPrimary2.genericError))
        }


        override fun onSuccess(model: Any?) {
            handleLineCharges(model!! as LineChargesLatestResponse)
        }

        fun handleLineCharges(data: LineChargesLatestResponse) {
            val billAmountDue = data.billingdetail?.billAmountDue

            // amount due in cents, rounded to avoid floating point truncation
            val amountCents: Int? = if (billAmountDue != null) {
                Math.round(billAmountDue * 100).toInt()
            } else {
                null
            }

            // A response without billAmountDue keeps the earlier amountDueCents rather than
            // resetting it.
            if (amountCents != null) {
                amountDueCents = amountCents
            }

            lineChargesLatest.value = data

            // With no amount, the text is set to null, which clears any previously shown amount.
            billAmountText.value = amountCents?.let {
                PriceFormatter.format(applicationContext.getString(ResourceIdsPrimary2.billAmountFormat), it, false, 0.7f, 1f)
            }

            // Picks the first billing entry whose accountNo equals the line-charges account; if
            // bills details have not loaded or nothing matches, no entry is picked.
            val billsDetails = postpaidBillsDetails.value
            val billingDetail = billsDetails?.billingDetail

            var billsDetailsBilling: PostpaidBillsDetails.BillingDetail? = null

            if (billsDetails != null && billingDetail != null) {
                for (bd in billingDetail) {
                    if (bd.accountNo == data.billingdetail?.accountNo) {
                        billsDetailsBilling = bd
                        break
                    }
                }
            }

            val dueDateTxt = billsDetailsBilling?.billDueDateText
            billDueDate = billsDetailsBilling?.billDueDateText.toString()

            // Types 1 and 2 show the normal due message and type 3 shows the warning; any other
            // type, or no matched entry, leaves the previous due-date text and style untouched.
            when (billsDetailsBilling?.billAmountType) {
                1, 2 -> showDueDateMessage(
                    applicationContext.getString(
                        ResourceIdsPrimary2.billDueMessage,
                        dueDateTxt
                    )
                )
                3 -> showDueDateWarning(
                    applicationContext.getString(
                        ResourceIdsPrimary2.billDueWarning,
                        dueDateTxt
                    )
                )
            }

            // Once the navigator is marked ready, every successful line-charges load opens the
            // email-bill screen with the current values.
            if (isNavigatorReady) {
                navigator.navigateToEmailBill(email, amountDueCents, billDueDate)
            }
        }

        private fun showDueDateWarning(text: String) {
            dueDateText.value = text
            dueDateType.value = ResourceIdsSecondary2.dueDateWarning
        }

        private fun showDueDateMessage(text: String) {
            dueDateText.value = text
            dueDateType.value = ResourceIdsSecondary2.dueDateNormal
        }
    }

    /**
     * Shares tokenLoading and, unlike the chain callbacks, has no retry override.
     */
    inner class PaymentMethodsCallback(public override var token: MicroserviceToken) :
            TokenPresenter<Any?>(this@BillsViewModel, token, tokenLoading) {

        override fun showApiViolation(apiViolation: ApiViolation) {
            navigator.showApiViolation(apiViolation)
        }

        override fun onError(e: Exception) {
            navigator.showErrorDialog(applicationContext.getString(ResourceIdsPrimary2.genericError))
        }

        override fun onSuccess(model: Any?) = handleBillsMethods(model!! as BillsMethodsResponse)

        fun handleBillsMethods(data: BillsMethodsResponse) {

            billsMethods.value = data

            // A null address leaves email unchanged; an empty one still sets emailAvailable to
            // true.
            if(data.emailAddress != null){
                email = data.emailAddress.toString()
                emailAvailable.value = true
            }

            emailVerified.value = data.isEmailVerify ?: false

            // A pending address takes priority, then a verified current address. Only a null or
            // empty address marks email as not present; an unverified non-empty address changes
            // neither emailPresent nor emailMessage.
            if (!data.pendingEmailAddress.isNullOrEmpty()) {
                emailPresent.value = true
                emailMessage.value = applicationContext.getString(ResourceIdsPrimary2.emailPendingMessage)
            } else if (data.emailAddress != null && data.isEmailVerify == true) {
                emailPresent.value = true
                emailMessage.value = applicationContext.getString(ResourceIdsPrimary2.emailVerifiedMessage)
            } else {
                if (data.emailAddress.isNullOrEmpty()) {
                    emailPresent.value = false
                    emailMessage.value = applicationContext.getString(ResourceIdsPrimary2.inactiveStatus)
                }
            }
            // Line charges are requested only after billing methods succeed, so email is already
            // set when handleLineCharges navigates.
            fetchLineCharges(token)
        }
    }

    /**
     * Uses its own directDebitLoading, so its progress is tracked apart from tokenLoading.
     */
    inner class DirectDebitCallback(public override var token: MicroserviceToken, directDebitLoading: MutableLiveData<*>) :
            TokenPresenter<Any?>(this@BillsViewModel, token, directDebitLoading) {

        /**
         * Retry launches the postpaid-bills request next.
         */
        override fun retry() = loadPostpaidBills(token)

        override fun onSuccess(model: Any?) = handleDirectDebit(model!! as DirectDebitResponse)

        fun handleDirectDebit(data: DirectDebitResponse) {
            // Both branches update the status text and record an "On" or "Off" direct_debit
            // attribute with InsiderTracker.
            if (data.isEnabled) {
                directDebitEnabled.value = true
                directDebitStatus.value = applicationContext.getString(ResourceIdsPrimary2.activeStatus)
                InsiderTracker.setCustomAttribute("direct_debit", "On")
            } else {
                directDebitEnabled.value = false
                directDebitStatus.value = applicationContext.getString(ResourceIdsPrimary2.inactiveStatus)
                InsiderTracker.setCustomAttribute("direct_debit", "Off")
            }
        }
    }

    /**
     * Started only from onEInvoiceClick, and it reports progress through urlRedirectionLoading.
     */
    inner class RedirectionCallback(token: MicroserviceToken, loading: MutableLiveData<*>) :
            TokenPresenter<Any?>(this@BillsViewModel, token, loading) {

        override fun onSuccess(model: Any?) = handleRedirection(model!! as UrlRedirectionResponse)

        fun handleRedirection(data: UrlRedirectionResponse) {
            navigator.openUrl(data)
        }
    }

    /**
     * The cast throws ClassCastException if the navigator returns anything other than a
     * BillFragment.
     */
    val bill_Fragment: BillFragment
        get() = navigator.asBillFragment() as BillFragment

    /**
     * First request after a postpaid token arrives; its callback's retry leads into the rest of
     * the chain.
     */
    private fun loadAccountDetail(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
                this,
                applicationContext,
                PostpaidAccountDetailUseCase(super.dataManager, token),
                AccountDetailCallback(token, tokenLoading)
        )
    }

    private fun loadPostpaidBills(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
                this,
                applicationContext,
                PostpaidBillsUseCase(super.dataManager, token),
                PostpaidBillsCallback(token, tokenLoading)
        )
    }

    /**
     * UsageTokenUseCase calls ApiFacade.postpaidBillsPayments; the callback casts the result to
     * BillsPaymentsResponse.
     */
    private fun loadBillsPayments(token: MicroserviceToken) {

        launchMicroserviceTokenWithTiming(
                this,
                applicationContext,
                UsageTokenUseCase(super.dataManager, token),
                BillsPaymentsCallback(token, tokenLoading)
        )
    }

    /**
     * The callback treats this use case's result as a BillsStatementsResponse.
     */
    private fun loadBillsStatements(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
                this,
                applicationContext,
                TokenFetchUseCase(super.dataManager, token),
                BillsStatementsCallback(token, tokenLoading)
        )
    }

    /**
     * The callback treats this use case's result as a LineChargesUnbilledResponse.
     */
    private fun loadUnbilledCharges(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
                this,
                applicationContext,
                TokenStatusUseCase(super.dataManager, token),
                UnbilledChargesCallback(token, tokenLoading)
        )
    }

    private fun loadDirectDebit(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
                this,
                applicationContext,
                DirectDebitUseCase(super.dataManager, token),
                DirectDebitCallback(token, directDebitLoading)
        )
    }

    /**
     * Called only from handleBillsMethods; the callback treats the result as a
     * LineChargesLatestResponse.
     */
    private fun fetchLineCharges(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
                this,
                applicationContext,
                TokenQueryUseCase(super.dataManager, token),
                LineChargesCallback(token)
        )
    }

    fun onDirectDebitClick(view: View) {
        navigator.navigateToPayment(view)
        AnalyticsEvents.logClickEvent("bills_top_menu", "Bills", "Click Bills Top Menu", "Direct Debit", "My Bills")
    }

    fun onEBillClick(view: View) {
        navigator.openLink(view, customerName)
        AnalyticsEvents.logClickEvent("bills_top_menu", "Bills", "Click Bills Top Menu", "eBill", "My Bills")
    }

    /**
     * Example: an id of "12345" becomes 12345 and starts the "e-invoice" session request; an empty
     * or non-numeric id, or no stored token, returns without doing anything.
     */
    fun onEInvoiceClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val numberEid: Long? = ratePlanBillingOfferId.value?.toLongOrNull()

        if (token == null || numberEid == null) {
            return
        }

        // token is a mutable property, so Kotlin cannot smart-cast it after the null check; the !!
        // relies on that check having passed.
        launchMicroserviceTokenWithTiming(
                this,
                applicationContext,
                FetchSessionUseCase(super.dataManager, numberEid, token!!, "e-invoice"),
                RedirectionCallback(token!!, urlRedirectionLoading)
        )
    }

    /**
     * AccountTokenUseCase calls ApiFacade.postpaidBillingMethods; on success,
     * PaymentMethodsCallback goes on to fetch line charges.
     */
    private fun loadBillsMethods(token: MicroserviceToken) {
        launchMicroserviceTokenWithTiming(
                this,
                applicationContext,
                AccountTokenUseCase(super.dataManager, token),
                PaymentMethodsCallback(token)
        )
    }

}
