/*
 * Drives the eBill screen for a postpaid account. Once the navigator is set, onPostpaidToken
 * stores the token and loads billing methods; BillsMethodsCallback stores the response and fills
 * the LiveData that the view observes. Clicks either go to the navigator or send a preference
 * update whose callback applies the requested state. The annual statement submit first needs a
 * customer name, taken from the navigator or fetched, then posts the summary email request.
 * Actions that need the token or response return silently until onPostpaidToken and its callback
 * have stored them.
 */
package ebill

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.billing.AccountTokenUseCase
import app.billing.PostpaidBillsSummaryEmailUseCase
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchBodylessUseCase
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.PostpaidAccountPresenter
import app.callback2.TokenActionPresenter
import app.callback2.TokenPresenter
import app.home.PostpaidAccountDetailUseCase
import app.resources2.ResourceIdsPrimary2
import java.util.Calendar
import my.com.selmezo.hotlink.model.BillsMethodsPreferRequestBody
import my.com.selmezo.hotlink.model.BillsMethodsResponse
import my.com.selmezo.hotlink.model.BillsStatementsSummaryEmailRequestBody
import my.com.selmezo.hotlink.model.EmailBillRequestBody
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostalBillRequestBody
import my.com.selmezo.hotlink.model.PostpaidAccountDetail
import my.com.selmezo.hotlink.network.ApiViolation

class EBillViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager) {

    /**
     * lateinit, so it must be assigned before onPostpaidToken or any click handler runs, or access
     * throws.
     */
    override lateinit var navigator: EBillContract
    val ebillEnabled = MutableLiveData(false)
    /**
     * Set only by BillsMethodsCallback; onSubmitClicked does nothing useful while it is null.
     */
    private var billsResponse: BillsMethodsResponse? = null
    private var selectedToken: MicroserviceToken? = null
    val emailAddress = MutableLiveData("")
    val emailStatusText = MutableLiveData("")
    val emailVerified = MutableLiveData(false)
    /**
     * These are passed to the presenters as loading state: toggleLoading for the load and
     * preference updates, submitLoading for the account-detail fetch and the submit.
     */
    val toggleLoading = MutableLiveData(0)
    val submitLoading = MutableLiveData(0)

    fun setBillsResponse(response: BillsMethodsResponse?) {
        this.billsResponse = response
    }


    /**
     * The token is stored before launching so later actions can reuse it. The auto-apply flag is
     * read from the navigator at this moment.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        selectedToken = token
        launchMicroserviceTokenWithTiming(
            this,
            application,
            AccountTokenUseCase(dataManager, token),
            BillsMethodsCallback(navigator.isAutoApplyAnnualStatement(), token)
        )
    }

    /**
     * Prepaid tokens are ignored; nothing on this screen is loaded for them.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
    }

    fun applyAnnualStatement() {
        // The dialog opens only when an email value exists, but the analytics event below is
        // logged either way.
        emailAddress.value?.let { email ->
            // The annual statement covers the previous calendar year
            val currentYear = Calendar.getInstance().get(Calendar.YEAR) - 1
            navigator.showAnnualStatementDialog(currentYear.toString(), email)
        }
        AnalyticsEvents.logUpgradeScreen("cta_button", "Bills", "Apply Annual Statement", "eBill", "eBill")
    }

    fun onApplyClicked(view: View) {
        applyAnnualStatement()
    }

    /**
     * enabled = false, so a successful postal request sets ebillEnabled to false. Without a stored
     * token this is a no-op.
     */
    fun requestPostalBill() {
        val token = selectedToken?: return
        val body = PostalBillRequestBody()
        updatePreference(token, body, enabled = false)
    }

    fun onPostalClicked(view: View) {
        navigator.navigateToSettings(true)
    }

    fun onBackClicked(view: View) {
        navigator.onBackPressed()
    }

    fun onEbillToggled(view: View) {
        // Branches on the current value: true opens settings, false asks for confirmation. No
        // preference is sent from here.
        val enabled = ebillEnabled.value?: return
        if (enabled) {
            navigator.navigateToSettings(false)
            AnalyticsEvents.logUpgradeScreen("toggle_ebill", "Bills", "eBill", "On", "eBill")
        } else {
            navigator.showDisableConfirm()
            AnalyticsEvents.logUpgradeScreen("toggle_ebill", "Bills", "eBill", "Off", "eBill")
        }
    }

    fun onResendEmailClicked(view: View) {
        val email = emailAddress.value ?: return
        val token = selectedToken?: return
        // Sends the email body again with the true flag, so success keeps ebillEnabled true and
        // shows activation success.
        updatePreference(token, EmailBillRequestBody(email, true), true)
    }

    fun onSubmitClicked() {
        val token = selectedToken
        if (token != null) {
            // An empty account list returns before the analytics event. A missing token or
            // response still logs it, but nothing is submitted.
            if (token.account.isEmpty()) return
            val response = billsResponse
            if (response != null) {
                fetchCustomerNameThenSubmit(navigator, response, token)
            }
        }
        AnalyticsEvents.logUpgradeScreen("cta_button", "Bills", "Submit Request", "Annual Statement", "eBill")
    }

    private fun fetchCustomerNameThenSubmit(
        eBillNavigator: EBillContract,
        response: BillsMethodsResponse,
        token: MicroserviceToken
    ) {
        // An empty name, including the empty default from the fragment arguments, counts as absent
        // and triggers the account-detail fetch.
        val customerName = eBillNavigator.customerName()
        if (!customerName.isNullOrEmpty()) {
            submitSummaryEmailRequest(response, token, customerName)
            return
        }

        val useCase = PostpaidAccountDetailUseCase(dataManager, token)
        val callback = AccountDetailCallback(response, token, submitLoading)
        launchMicroserviceTokenWithTiming(this, application, useCase, callback)
    }

    /**
     * enabled is not sent to the server; it is the state EbillToggleCallback writes to
     * ebillEnabled on success.
     */
    private fun updatePreference(token: MicroserviceToken, body: BillsMethodsPreferRequestBody, enabled: Boolean) {
        val useCase = UpdateBillsPreferenceUseCase(dataManager, token, body)
        val callback = EbillToggleCallback(enabled, token)
        launchBodylessUseCase(this, application, useCase, callback)
    }

    private fun submitSummaryEmailRequest(
        response: BillsMethodsResponse,
        token: MicroserviceToken,
        customerName: String
    ) {
        // Only the first account is used; onSubmitClicked has already rejected an empty list for
        // this token.
        val accountNo = token.account[0].accountNo
        val postalEmail = response.emailAddress
        val address = response.address
        // A null address makes all five address fields null in the request body.
        val line1 = address?.addressLine1
        val line2 = address?.addressLine2
        val postcode = address?.postcode
        val city = address?.city
        val state = address?.state
        val body = BillsStatementsSummaryEmailRequestBody(
            accountNo, postalEmail, line1, line2, postcode, city, state, customerName
        )
        val useCase = PostpaidBillsSummaryEmailUseCase(dataManager, token, body)
        val callback = SubmitCallback(token)
        launchMicroserviceTokenWithTiming(this, application, useCase, callback)
    }

    inner class BillsMethodsCallback(
        private val notifyOnVerified: Boolean,
        override var token: MicroserviceToken
    ) : TokenPresenter<BillsMethodsResponse>(this@EBillViewModel, token, toggleLoading) {

        override fun onResult(data: BillsMethodsResponse) = handleBillsMethods(data)

        fun handleBillsMethods(data: BillsMethodsResponse) {
            setBillsResponse(data)
            // This is always overwritten below. A non-null isEmailVerify sets true in both
            // branches, and null sets false. For example, preferMethod "postal" with isEmailVerify
            // false ends with ebillEnabled true and the pending address shown.
            ebillEnabled.value = data.preferMethod == "email"
            val verified = data.isEmailVerify
            if (verified != null) {
                if (verified) {
                    emailVerified.value = true
                    ebillEnabled.value = true
                    emailStatusText.value = application.getString(ResourceIdsPrimary2.email_verified)
                    emailAddress.value = data.emailAddress
                    // Auto-apply opens the dialog only for a verified email, never for a pending
                    // one.
                    if (notifyOnVerified) {
                        applyAnnualStatement()
                    }
                } else {
                    emailVerified.value = false
                    ebillEnabled.value = true
                    emailStatusText.value = application.getString(ResourceIdsPrimary2.email_not_verified)
                    // An unverified state shows pendingEmailAddress rather than emailAddress.
                    emailAddress.value = data.pendingEmailAddress
                }
            } else {
                ebillEnabled.value = false
            }
        }
    }

    inner class EbillToggleCallback(
        private val enabled: Boolean,
        token: MicroserviceToken
    ) : TokenActionPresenter(this@EBillViewModel, token, toggleLoading) {

        override fun onSuccess() {
            // On success the requested state is applied. A successful disable logs the cancel
            // event, and an enable shows activation success.
            ebillEnabled.value = enabled
            if (enabled)
                this@EBillViewModel.navigator.showActivationSuccess()
            else
                AnalyticsEvents.logUpgradeScreen("cancel_eBill", "Bills", "Confirmation", "eBill", "eBill")
        }

        override fun onFailure(e: Exception) {
            // Failure and API violations both put the toggle back to enabled, whatever state was
            // requested.
            ebillEnabled.value = true
            navigator.showErrorDialog(application.getString(ResourceIdsPrimary2.err_service_unavailable))
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            ebillEnabled.value = true
            navigator.showApiViolation(apiViolation)
        }
    }

    inner class AccountDetailCallback(
        private val billsMethodsResponse: BillsMethodsResponse,
        token: MicroserviceToken,
        loading: MutableLiveData<Int>
    ) : PostpaidAccountPresenter(this@EBillViewModel, token, loading, application) {

        override fun onPostpaidAccount(data: PostpaidAccountDetail) {
            // If the detail has no customer name, nothing is submitted and no error is shown.
            data.accountDetail?.customerName?.let { name ->
                submitSummaryEmailRequest(billsMethodsResponse, token, name)
            }
        }

        override fun onFailure(e: Exception) {
            navigator.showErrorDialog(context.getString(ResourceIdsPrimary2.err_service_unavailable))
        }
        override fun showApiViolation(apiViolation: ApiViolation) =
            navigator.showApiViolation(apiViolation)
    }

    inner class SubmitCallback(token: MicroserviceToken) : TokenPresenter<Boolean?>
        (this@EBillViewModel, token, submitLoading) {
        /**
         * Any result, including null or false, shows the email-updated message.
         */
        override fun onResult(data: Boolean?) = handleSubmitted(data)
        fun handleSubmitted(submitted: Boolean?) {
            this@EBillViewModel.navigator.showEmailUpdated()
        }

        override fun onFailure(e: Exception) {
            navigator.showErrorDialog(application.getString(ResourceIdsPrimary2.err_service_unavailable))
        }
        override fun showApiViolation(apiViolation: ApiViolation) =
            navigator.showApiViolation(apiViolation)
    }
}
