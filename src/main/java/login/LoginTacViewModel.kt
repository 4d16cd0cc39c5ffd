/*
 * Drives a login screen where the user receives a one-time TAC and submits it. startOtpFlow stores
 * the number and OTP response, shows a sent-to message, pre-fills any returned code and starts a
 * resend countdown in viewModelScope. onSubmitClicked sends the code with the stored processId and
 * cookie. VerifyTacCallback then calls requestToken, whose SubmitTacCallback hands the resulting
 * token to the navigator. Submit and token steps do nothing until startOtpFlow has stored msisdn7
 * and otpResponse. All visible state lives in LiveData written with setValue, so writes must
 * happen on the main thread.
 */
package login

import android.app.Application
import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.callback2.ViewModelPresenter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.com.selmezo.hotlink.model.GetUsersOtpResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PutUsersOtpRequest
import my.com.selmezo.hotlink.model.PutUsersOtpResponse
import my.com.selmezo.hotlink.network.ApiViolation
import app.resources2.AppDrawables
import app.resources2.ColorRes
import app.resources2.ResourceIdsPrimary2
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.DateUtils
import app.binding.adapters.hideKeyboard
import app.binding.adapters.launchBodylessGatewayWithErrors

/**
 * Besides the screen state, this class implements MessageSink through displayMessage and the two
 * empty token overrides, and supplies the overridden navigator.
 */
class LoginTacViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager),
    MessageSink {
    private var msisdn7: String? = null
    /**
     * Set by startOtpFlow and read by requestToken and onSubmitClicked, which both skip their
     * request while it is null.
     */
    private var otpResponse: GetUsersOtpResponse? = null
    /**
     * Read and decremented on every tick of any loop started by startResendTimer, and overwritten
     * each time that method is called.
     */
    var secondsLeft: Int = 0

    val timerText = MutableLiveData(View.VISIBLE)
    val submitting = MutableLiveData(View.VISIBLE)
    /**
     * Becomes true only when displayMessage receives text of exactly six characters.
     */
    val tacValid = MutableLiveData<Boolean>(false)
    val tacText = MutableLiveData<String>("")

    val statusText = MutableLiveData<String>("")
    val statusColor = MutableLiveData<Int>(ContextCompat.getColor(context, android.R.color.black))
    val actionEnabled = MutableLiveData<Boolean>(true)
    val resendEnabled = MutableLiveData<Boolean>(true)
    val resendTextColor = MutableLiveData<Int>(ContextCompat.getColor(context, ColorRes.resend))
    val resendLabel = MutableLiveData<String>(context.getString(ResourceIdsPrimary2.resendTac))
    val htmlText: Spanned = LegalTextBuilder.buildLegalText(context)

    /**
     * Set to true by every failure branch of the two submit callbacks and to false only when a
     * token arrives.
     */
    val loadingVisible = MutableLiveData<Boolean>(true)
    val statusIcon = MutableLiveData<Int>(AppDrawables.statusIcon)
    val timerDone = MutableLiveData<Boolean>(false)

    /**
     * Must be set through setNavigator before onBackClicked runs or any submit callback reports,
     * otherwise reading this lateinit property throws.
     */
    override lateinit var navigator: TokenView
        private set

    fun setNavigator(navigator: TokenView) {
        this.navigator = navigator
    }

    /**
     * Combines isPostPre from the stored OTP response with the cookie from the verify response.
     * The string comparison with "POST" is exact, so any other value is passed to the callback as
     * false.
     */
    private fun requestToken(response: PutUsersOtpResponse) {
        val response1 = otpResponse
        if (response1 != null) {
            launchBodylessGatewayWithErrors(
                this, getApplication2(),
                CookieBodylessUseCase(
                    getDataManager(),
                    response1.isPostPre,
                    "ACMEMOBILE",
                    response.cookie
                ),
                SubmitTacCallback(response1.isPostPre == "POST")
            )
        }
    }

    /**
     * Restores the neutral state: black text, the normal icon and the action enabled again.
     */
    private fun showInfo(s: String) {
        statusText.setValue(s)
        statusColor.setValue(ContextCompat.getColor(getApplication2(), android.R.color.black))
        actionEnabled.setValue(true)
        statusIcon.setValue(AppDrawables.statusIcon)
    }

    // One countdown tick: disables resend, shows the remaining time and waits a second
    private suspend fun resendOtp(context: Context, seconds: Int) {
        // coroutineScope returns only after its launched child finishes, so each call lasts about
        // one second; this is what paces the loop in startResendTimer.
        coroutineScope {
            launch {
                resendEnabled.setValue(false)
                resendTextColor.setValue(ContextCompat.getColor(context, android.R.color.black))
                timerDone.setValue(false)
                resendLabel.setValue(
                    context.getString(
                        ResourceIdsPrimary2.resendTacIn,
                        DateUtils.formatHoursMinutes(context, seconds)
                    )
                )
                delay(1000L)
            }
        }
    }

    /**
     * Also called by RequestOtpCallback, so a repeated TAC request shows the new message and
     * restarts the countdown.
     */
    fun startOtpFlow(msisdn: String, getUsersOtpResponse: GetUsersOtpResponse) {
        this.msisdn7 = msisdn

        val context = getApplication2()
        showInfo(context.getString(ResourceIdsPrimary2.tacSentTo, msisdn))
        this.otpResponse = getUsersOtpResponse
        // A null otp leaves whatever code is already in tacText.
        getUsersOtpResponse.otp?.let {
            this.tacText.setValue(it)
        }

        startResendTimer(getUsersOtpResponse.resendOtpTimer)
    }

    fun showError(message: String) {
        this.statusText.setValue(message)
        this.statusColor.setValue(ContextCompat.getColor(getApplication2(), ColorRes.error))
        this.actionEnabled.setValue(true)
        this.statusIcon.setValue(AppDrawables.errorIcon)
    }

    /**
     * A value of zero or less skips the loop and re-enables resend immediately.
     */
    fun startResendTimer(seconds: Int) {
        this.secondsLeft = seconds
        viewModelScope.launch {
            // For example, with a value of 3 the label shows 3, 2 and 1 seconds about one second
            // apart, then the block below re-enables resend.
            while (this@LoginTacViewModel.secondsLeft > 0) {
                resendOtp(getApplication2(), this@LoginTacViewModel.secondsLeft)
                this@LoginTacViewModel.secondsLeft--
            }
            this@LoginTacViewModel.resendEnabled.setValue(true)
            this@LoginTacViewModel.resendTextColor.setValue(
                ContextCompat.getColor(
                    getApplication2(),
                    ColorRes.resend
                )
            )
            this@LoginTacViewModel.timerDone.setValue(true)
            this@LoginTacViewModel.resendLabel.setValue(getApplication2().getString(ResourceIdsPrimary2.resendTac))
        }
    }

    /**
     * Only logs the event and asks the navigator to hide loading; no navigation happens here.
     */
    fun onBackClicked(view: View) {
        AnalyticsEvents.logEvent(
            "go_to_prev_page",
            "Login",
            "Go To Previous Page",
            "Login - Mobile Number"
        )
        this.navigator.hideLoading()
    }

    /**
     * Does nothing when no number has been stored yet; a successful reply re-enters startOtpFlow
     * with that same number.
     */
    fun onRequestTacClicked(view: View) {
        this.msisdn7?.let {
            AnalyticsEvents.logEvent(
                "request_tac",
                "Login",
                "Request TAC",
                "TAC Number"
            )
            launchBodylessGatewayWithErrors(
                this,
                getApplication2(),
                MsisdnBodylessUseCase(getDataManager(), it),
                RequestOtpCallback(it)
            )
        }
    }

    fun onSubmitClicked(view: View) {
        view.hideKeyboard()
        val msisdn = this.msisdn7
        if (msisdn != null) {
            val response = this.otpResponse
            if (response != null) {
                // Postpaid responses use one alias and all other isPostPre values use the other.
                val aliasAction = if (response.isPostPre == "POST") {
                    "HFA"
                } else {
                    "HRA"
                }
                launchBodylessGatewayWithErrors(
                    this, getApplication2(),
                    OtpRequestUseCase(
                        getDataManager(), aliasAction, msisdn,
                        PutUsersOtpRequest(response.processId, this.tacText.value ?: "", response.cookie)
                    ),
                    VerifyTacCallback()
                )
            }
        }
    }

    /**
     * The label carries the outcome: "Success", a violation message, or the login-failed text.
     */
    fun trackSubmitEvent(label: String) {
        AnalyticsEvents.logEvent(
            "submit_tac",
            "Login",
            "Submit TAC",
            label
        )
    }

    override fun onPrepaidToken(token: MicroserviceToken) {
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
    }

    /**
     * For example, "123456" marks the code valid, while "12345" stores the text but marks it
     * invalid.
     */
    override fun displayMessage(tac: String) {
        tacText.setValue(tac)
        tacValid.setValue(tac.length == 6)
    }

    inner class RequestOtpCallback(private val msisdn: String) :
        ViewModelPresenter<GetUsersOtpResponse>(this@LoginTacViewModel, timerText) {

        override fun onSuccess(data: GetUsersOtpResponse) {
            startOtpFlow(msisdn, data)
        }
    }

    /**
     * Every failure is reported through navigator.showInfo rather than the view model's own
     * showError, and isPost selects the token type passed to onTokenSaved.
     */
    inner class SubmitTacCallback(private val isPost: Boolean) :
        ViewModelPresenter<MicroserviceToken>(this@LoginTacViewModel, submitting) {

        /**
         * Does not call super, so the exception itself is never shown; the user sees the fixed
         * login-failed text.
         */
        override fun onError(e: Exception) {
            loadingVisible.setValue(true)
            val failureText = getApplication2().getString(ResourceIdsPrimary2.loginFailed)
            trackSubmitEvent(failureText)
            this@LoginTacViewModel.navigator.showInfo(getApplication2().getString(ResourceIdsPrimary2.loginFailed))
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            loadingVisible.setValue(true)
            trackSubmitEvent(apiViolation.message)
            this@LoginTacViewModel.navigator.showInfo(apiViolation.message)
        }

        override fun onSuccess(data: MicroserviceToken) {
            trackSubmitEvent("Success")
            loadingVisible.setValue(false)
            this@LoginTacViewModel.navigator.onTokenSaved(data, isPost)
        }
    }

    inner class VerifyTacCallback :
        ViewModelPresenter<PutUsersOtpResponse>(this@LoginTacViewModel, submitting) {

        /**
         * Sets loadingVisible to true before the presenter's default error handling runs.
         */
        override fun onError(e: Exception) {
            loadingVisible.setValue(true)
            super.onError(e)
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            trackSubmitEvent(apiViolation.message)
            loadingVisible.setValue(true)
            // Login errors go to the navigator, and any other violation is shown inline in red
            // through showError.
            if (apiViolation.isLoginError) {
                this@LoginTacViewModel.navigator.showInfo(apiViolation.message)
            } else {
                showError(apiViolation.message)
            }
        }

        /**
         * A verified code starts the second request, which exchanges the cookie for a token.
         */
        override fun onSuccess(data: PutUsersOtpResponse) {
            requestToken(data)
        }
    }
}
