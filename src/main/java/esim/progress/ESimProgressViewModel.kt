/*
 * Drives the eSIM purchase progress screen: it polls the registration status on a countdown and
 * turns each cached response into screen text and button state held in LiveData. fetchEsimStatus
 * sends the request, RegistrationObserver saves the first returned registration and copies it into
 * eSimResponse, and handleStatusResponse maps that response onto the visible fields and either
 * stops the countdown or starts one. The countdown runs until a stored deadline, and when it runs
 * out showPollingTimeout swaps in timeout text. A successful retry goes through
 * resetPurchaseState, which writes a new deadline, polls once and restarts the countdown. Button
 * clicks go to ESimNavigator according to the current response's flags.
 */
package esim.progress

import android.app.Application
import android.os.CountDownTimer
import android.text.Spannable
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchBodylessGatewayWithErrors
import app.callback2.ViewModelPresenter
import app.esim.ESimNavigator
import app.preferences.PreferenceStore
import app.resources2.R
import esim.clearESimDaftarData
import esim.getESimConfiguration
import esim.getPollingDuration
import esim.getESimRegistrationResponse
import esim.getOrCreateDeviceId
import esim.populateAboutESimItems
import esim.populateNeedHelpDescription
import esim.saveESimResponse
import my.com.selmezo.hotlink.model.ESimRegistrationResponse
import my.com.selmezo.hotlink.model.ESimRetryRequest
import my.com.selmezo.hotlink.model.ESimRetryResponse
import my.com.selmezo.hotlink.model.EsimConfiguration
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation
import java.util.Locale
import java.util.concurrent.TimeUnit

class ESimProgressViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager) {

    /**
     * Stays set until resetPurchaseState sets it to null; handleStatusResponse checks it before
     * starting another timer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Must be assigned before any click handler runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigator: ESimNavigator

    val pendingRequest = MutableLiveData<Spannable>()

    val isSuccess = MutableLiveData(false)
    val headerText = MutableLiveData("")
    val subtitleText = MutableLiveData("")
    val timerText = MutableLiveData("")
    val qrCode = MutableLiveData<List<ESimItem>>()
    val titleText = MutableLiveData(context.getString(R.string.esim_progress_failed_title_text))
    val messageText = MutableLiveData("")
    val buttonText = MutableLiveData(context.getString(R.string.activate_await))
    val isProgressShowing = MutableLiveData(true)
    val errorEvent = MutableLiveData<Any>()
    /**
     * Passed to the ViewModelPresenter base of RegistrationObserver; retryAttempts fills the same
     * role for RetryObserver.
     */
    val retryCount = MutableLiveData(0)
    /**
     * Taken from the last handled response and used only to fill the success message.
     */
    private var msisdn = MutableLiveData<String?>()
    /**
     * Holds either the raw registration id or, in failure states, a formatted line built around
     * it.
     */
    var eSimRegId = MutableLiveData<String?>()
        private set
    var ratePlanText = MutableLiveData<String?>()
        private set
    var toolbarTitle = MutableLiveData(context.getString(R.string.esim_progress_toolbar_title))
        private set
    val errorCodeText = MutableLiveData("")
    val eSimResponse = MutableLiveData<ESimRegistrationResponse.ESimResponse?>()
    val retryAttempts = MutableLiveData(0)
    val showRetry = MutableLiveData(false)
    val isLoadingProgress = MutableLiveData(false)
    val showPaymentFailed = MutableLiveData(false)
    val showSomethingWrong = MutableLiveData(false)
    val showDownloadReady = MutableLiveData(true)

    /**
     * Runs after the fields above are initialised, so eSimResponse has no value yet when the help
     * text is first filled.
     */
    init {
        populateNeedHelpDescription(eSimResponse, pendingRequest, context, false)
    }

    /**
     * Time left is the stored deadline minus the current time. For example, a deadline 90000 ms
     * ahead starts a 90-second timer, while a deadline already passed shows the timeout at once
     * and starts no timer.
     */
    private fun startPollingTimer() {
        val config: EsimConfiguration? = getESimConfiguration(application)
        val pollingEnd = getPollingDuration(application)
        val timeRemaining = pollingEnd - System.currentTimeMillis()

        if (timeRemaining <= 0) {
            showPollingTimeout()
            return
        }

        // Ticks every second. For example, 125000 ms left shows "02:05". The last tick may arrive
        // with under a second left, or be skipped, so the zero check runs there and in onFinish.
        countDownTimer = object : CountDownTimer(timeRemaining, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                val seconds =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

                timerText.value = String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
                // Every tick hides the progress indicator; cancelCountdown turns it back on.
                isProgressShowing.value = false

                if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) == 0L) {
                    showPollingTimeout()
                    timerText.value = ""
                    // The poll check below still runs on this tick, so a zero-second tick also
                    // sends one last status request.
                    cancelCountdown()
                }

                // Polls when the seconds field is a multiple of the configured interval, or of 30
                // if none is set. Seconds run from 0 to 59, so an interval of 30 polls at :30 and
                // :00, such as at 90000 ms left ("01:30"). An interval above 59 matches only at
                // :00.
                val interval =
                    config?.polling?.purchase?.interval?.toLong() ?: 30L
                if (seconds % interval == 0L) {
                    fetchEsimStatus()
                }
            }

            override fun onFinish() {
                // Reached when no tick rounded down to 0 seconds.
                showPollingTimeout()
                timerText.value = ""
                cancelCountdown()
            }
        }.start()
    }

    /**
     * Stops the timer and blanks the clock, but leaves countDownTimer set, so a later pending
     * response will not start a second timer.
     */
    private fun cancelCountdown() {
        countDownTimer?.cancel()
        isProgressShowing.value = true
        timerText.value = ""
    }

    /**
     * Logs a purchase-failure analytics event. handleStatusResponse passes one of three reasons,
     * chosen by which failure flag is set.
     */
    private fun logPurchaseError(errorMessage: String) {
        AnalyticsEvents.instance.logParamsEvent(
            "esim_error",
            "eSIM",
            "eSIM progress failed",
            errorMessage,
            listOf(GaEventParam("eSIM_type", "New_Prepaid")),
            "eSIM | Purchased"
        )
    }

    /**
     * Returns the screen to its waiting state after a successful retry. The new deadline is the
     * current time plus the configured purchase duration in seconds, 300 if unset, which adds
     * 300000 ms. It is stored before startPollingTimer runs. countDownTimer is cleared so a timer
     * can start again, then one status request is sent and the countdown begins.
     */
    private fun resetPurchaseState() {
        errorCodeText.value = ""
        titleText.value = application.getString(R.string.esim_progress_failed_title_text)
        messageText.value = ""
        isProgressShowing.value = false
        showRetry.value = false
        buttonText.value = application.getString(R.string.activate_await)
        // Replaces any formatted failure line with the raw id from the last response, or with an
        // empty string if there is none.
        eSimRegId.value = eSimResponse.value?.eSimRegId ?: ""
        isLoadingProgress.value = true
        showPaymentFailed.value = false
        showSomethingWrong.value = false
        showDownloadReady.value = true

        PreferenceStore.putLong2(
            application,
            "eSimPollingDuration",
            System.currentTimeMillis() + (getESimConfiguration(application)?.polling?.purchase?.duration ?: 300L) * 1000L
        )
        countDownTimer = null
        fetchEsimStatus()
        startPollingTimer()
    }

    /**
     * Sends a retry for the cached registration and does nothing when none is cached. A missing
     * authorization, idType or idValue is sent as an empty string.
     */
    private fun retryRegistration() {
        val cached = getESimRegistrationResponse(application)
        cached?.let {
            val authToken = it.authorization ?: ""
            val deviceId = getOrCreateDeviceId(application)
            val params = ESimRetryRequest(
                eSimRegId = it.eSimRegId,
                deviceId = deviceId,
                idType = it.idType ?: "",
                idValue = it.idValue ?: ""
            )

            launchBodylessGatewayWithErrors(
                application,
                ESimRetryUseCase(
                    dataManager = dataManager,
                    authorization = authToken,
                    eSimRetryRequest = params
                ),
                RetryObserver()
            )
        }
    }

    /**
     * Switches to timeout text and logs a status event. It is called when the deadline has already
     * passed or when the countdown reaches zero, and it leaves stopping the timer to its caller.
     */
    fun showPollingTimeout() {
        isLoadingProgress.value = false
        titleText.value = application.getString(R.string.esim_progress_timeout_title_text)
        messageText.value = application.getString(R.string.esim_progress_timeout_message)
        isProgressShowing.value = true
        buttonText.value = application.getString(R.string.esim_status_timeout_cta)
        AnalyticsEvents.instance.logParamsEvent(
            "esim_status",
            "eSIM",
            "This process takes longer than expected",
            "eSIM Purchase",
            listOf(GaEventParam("eSIM_type", "New_Prepaid")),
            "eSIM | Purchased"
        )
    }


    fun onCloseClick(view: View) {
        navigator.close()
    }

    /**
     * Clears the stored registration data only when the last response marks payment as failed,
     * then leaves the flow in every case.
     */
    fun onPaymentClick(view: View) {
        if (eSimResponse.value?.isPaymentFailed != null && eSimResponse.value?.isPaymentFailed!!) {
            clearESimDaftarData(application)
        }
        navigator.exitFlow()
    }

    /**
     * Flags are checked in a fixed order and the first match wins: retryable, then download ready,
     * then payment failed, else exit. A response that is both retryable and payment-failed
     * therefore retries instead of returning to payment.
     */
    fun onCtaClick(view: View) {
        if (eSimResponse.value?.isNotMaxRetryAndRetryable == true) {
            AnalyticsEvents.instance.logParamsEvent(
                "cta_button",
                "eSIM",
                "eSIM progress failed",
                "Click Retry",
                listOf(GaEventParam("eSIM_type", "New_Prepaid")),
                "eSIM | Purchased"
            )

            retryRegistration()
        } else if (eSimResponse.value?.isESimDownloadReady == true) {
            AnalyticsEvents.instance.logParamsEvent(
                "cta_button",
                "eSIM",
                "Download eSIM",
                "eSIM Purchase",
                listOf(
                    GaEventParam("esim_plan", getESimRegistrationResponse(application)?.ratePlanName ?: ""),
                    GaEventParam("eSIM_type", "New_Prepaid")
                ),
                "eSIM | Purchased"
            )

            navigator.downloadESim()
        } else if (eSimResponse.value?.isPaymentFailed == true) {
            clearESimDaftarData(application)
            navigator.retryPayment()
        } else {
            navigator.exitFlow()
        }
    }

    /**
     * Handles each status poll; the loading flag is cleared when the call ends.
     */
    inner class RegistrationObserver :
        ViewModelPresenter<ESimRegistrationResponse>(
            this@ESimProgressViewModel,
            retryCount
        ) {
        override fun onError(e: Exception) {
            // Failed polls are ignored; the timer polls again.
        }

        override fun onFinish() {
            isLoadingProgress.value = false
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
            // Failed polls are ignored; the timer polls again.
        }

        override fun onSuccess(data: ESimRegistrationResponse) {
            // Only the first registration is used, and an empty list leaves the saved response and
            // eSimResponse unchanged. It is saved first so that storeESimResponse can read it
            // back.
            data.eSimRegistration.firstOrNull()?.let {
                saveESimResponse(application, it)
                storeESimResponse()
            }
        }
    }

    /**
     * This class overrides only onSuccess, which restarts polling with a fresh deadline.
     */
    inner class RetryObserver :
        ViewModelPresenter<ESimRetryResponse>(
            this@ESimProgressViewModel,
            retryAttempts
        ) {
        override fun onSuccess(data: ESimRetryResponse) {
            resetPurchaseState()
        }
    }

    /**
     * Requests the status of the cached registration id, or of an empty id when nothing is cached,
     * together with the stored or newly created device id.
     */
    fun fetchEsimStatus() {
        val cached = getESimRegistrationResponse(application)
        val regId = cached?.eSimRegId ?: ""
        val deviceId = getOrCreateDeviceId(application)

        launchBodylessGatewayWithErrors(
            application,
            ESimRegisterUseCase(
                dataManager = dataManager,
                deviceId = deviceId,
                eSimRegId = regId
            ),
            RegistrationObserver()
        )
    }

    /**
     * Publishes the saved response to eSimResponse; if nothing is saved, the previous value stays.
     */
    fun storeESimResponse() {
        getESimRegistrationResponse(application)?.let {
            eSimResponse.value = it
        }
    }

    /**
     * Maps the current response onto every screen field and does nothing while eSimResponse is
     * null.
     */
    fun handleStatusResponse() {
        eSimResponse.value?.let { response ->
            populateNeedHelpDescription(eSimResponse, pendingRequest, application, false)

            // The visibility flags come from the failure flags. Any failure shows the
            // payment-failed area. Every failure except a plain payment failure shows the
            // something-wrong area. Download-ready shows only when no failure flag is true and
            // isReachMaxRetry is exactly false.
            showPaymentFailed.value = response.isPaymentFailed == true || response.isSomethingWentWrong == true ||
                    response.isNotMaxRetryAndRetryable == true || response.isReachMaxRetry == true
            showSomethingWrong.value = response.isSomethingWentWrong == true || response.isNotMaxRetryAndRetryable == true || response.isReachMaxRetry == true
            showDownloadReady.value = response.isPaymentFailed != true && response.isSomethingWentWrong != true &&
                    response.isNotMaxRetryAndRetryable != true && response.isReachMaxRetry == false

            eSimRegId.value = response.eSimRegId
            // Set before updateHeaderTexts runs, so the success header and subtitle are chosen.
            isSuccess.value = true
            msisdn.value = response.msisdn
            errorCodeText.value = ""
            ratePlanText.value = application.getString(R.string.esim_plan_line, response.ratePlanName)
            updateHeaderTexts()
            toolbarTitle.value = application.getString(R.string.esim_progress_title_text)
            // The payment-failed branch below may turn this on again.
            showRetry.value = response.isNotMaxRetryAndRetryable

            // Branches are tried in order: any failure flag outranks download ready, which
            // outranks payment failed. A response still pending only keeps the countdown going.
            when {
                response.isNotMaxRetryAndRetryable || response.isSomethingWentWrong || response.isReachMaxRetry == true -> {
                    // A retryable failure keeps the header texts just set; every other failure
                    // blanks them.
                    if (response.isNotMaxRetryAndRetryable != true) {
                        headerText.value = ""
                        subtitleText.value = ""
                    }
                    cancelCountdown()
                    if (response.isReachMaxRetry == true) {
                        titleText.value = application.getString(R.string.esim_failed_max_re_try_title)
                    } else {
                        titleText.value = application.getString(R.string.esim_failed_purchase_title)
                        // For example, isSomethingWentWrong with isRetryable true gets the retry
                        // message, while isRetryable false or null gets the max-retry message.
                        messageText.value = if (response.isRetryable == true) {
                            application.getString(R.string.esim_failed_purchase_retry_message)
                        } else {
                            application.getString(R.string.esim_failed_purchase_reach_max_retry_message)
                        }
                    }
                    eSimRegId.value = application.getString(R.string.esim_failed_esim_reg_id, response.eSimRegId)

                    response.eSimErrorStatusCode?.let {
                        errorCodeText.value = application.getString(R.string.esim_failed_error_code_line, it)
                    }

                    buttonText.value = if (response.isNotMaxRetryAndRetryable) {
                        application.getString(R.string.esim_failed_purchase_failed_retry)
                    } else {
                        application.getString(R.string.esim_status_timeout_cta)
                    }
                    // Only one reason is logged, and max retry takes precedence.
                    if (response.isReachMaxRetry == true) {
                        logPurchaseError("Maximum attempt reached")
                    } else if (response.isNotMaxRetryAndRetryable) {
                        logPurchaseError("Got Retry")
                    } else if (response.isSomethingWentWrong) {
                        logPurchaseError("No Retry")
                    }
                }

                response.isESimDownloadReady -> {
                    cancelCountdown()
                    titleText.value = application.getString(R.string.esim_progress_sucess_title_text)
                    // msisdn was stored above from this same response.
                    messageText.value = application.getString(R.string.esim_progress_success_subtitle, msisdn.value)
                    buttonText.value = application.getString(R.string.activate_await)
                }

                response.isPaymentFailed -> {
                    showRetry.value = true
                    cancelCountdown()
                    titleText.value = application.getString(R.string.esim_failed_payment_title)
                    messageText.value = application.getString(R.string.esim_failed_payment_message)
                    eSimRegId.value = application.getString(R.string.esim_failed_payment_reg_id, response.eSimRegId)
                    buttonText.value = application.getString(R.string.esim_failed_retry)
                }

                else -> {
                    // Starts a timer only when none exists. After cancelCountdown the reference
                    // remains, so polling does not resume here.
                    if (countDownTimer == null) {
                        startPollingTimer()
                    }
                }
            }
        }
    }

    /**
     * Chooses the header texts by isSuccess, which stays false until the first handled response,
     * then rebuilds the about-eSIM items from the current response.
     */
    fun updateHeaderTexts() {
        if (isSuccess.value == true) {
            headerText.value = application.getString(R.string.esim_progress_header_text)
            subtitleText.value = application.getString(R.string.esim_progress_subtitle_text)
        } else {
            headerText.value = application.getString(R.string.esim_progress_failed_header_text)
            subtitleText.value = application.getString(R.string.esim_progress_failed_subtitle_text)
        }
        populateAboutESimItems(application, qrCode, eSimResponse.value)
    }

    /**
     * Opens the support link from string resources through the navigator.
     */
    fun onCallSupportClick(view: View) {
        val uri = application.getString(R.string.esim_purchase_call_support)
        navigator.openUrl(uri)
    }

    fun onHelpClick(view: View) {
        val m6Url = application.getString(R.string.m6_url)
        navigator.openUrl(m6Url)
    }

    /**
     * Both token callbacks do nothing on this screen.
     */
    public override fun onPostpaidToken(token: MicroserviceToken) {

    }

    public override fun onPrepaidToken(token: MicroserviceToken) {

    }
}
