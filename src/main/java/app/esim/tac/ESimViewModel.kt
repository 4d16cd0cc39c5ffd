/*
 * Drives the screen that converts a physical SIM to an eSIM or transfers an eSIM, from the
 * eligibility check through registration polling to the download step. A plan token arrives
 * through onPostpaidToken or onPrepaidToken. handleToken then either asks for eligibility through
 * EligibilityCallback or, once a registration exists, polls its status through
 * RegistrationCallback. Each callback writes its result into the stored SIM record, and
 * refreshSimInfo reloads that record into simInfo. updateFromSimInfo turns a SimInfo into the
 * texts, flags and countdown that the layout binds to, and polling is time-boxed by a deadline
 * kept in PreferenceStore under "eSimPollingDuration". setNavigator must be called before any path
 * that reaches requireNavigator.
 */
package app.esim.tac

import android.text.Spannable
import esim.progress.ESimItem
import android.app.Application
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.ViewModelExtensions
import app.binding.adapters.prefixWithLabel
import app.callback2.ContextTokenPresenter
import app.callback2.TokenPresenter
import app.callback2.ViewModelPresenter
import app.creditbalance.CreditBalanceUseCase
import app.elritix.SessionAware
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.resources2.AppDrawables
import app.resources2.ColorRes
import app.resources2.ResourceIdsPrimary2
import app.topup.RequestUrlUseCase
import esim.buildFirebaseESimType
import esim.getSimInfo
import esim.getESimChecklist
import esim.getESimConfiguration
import esim.getPollingDuration
import esim.getReplacementCriteriaStatus
import esim.populateConvertToESimSteps
import esim.populateNeedHelpDescription
import esim.progress.ESimRegisterUseCase
import esim.progress.ESimRetryUseCase
import esim.updateSimInfos
import java.util.Locale
import java.util.concurrent.TimeUnit
import my.com.selmezo.hotlink.model.CreditBalance
import my.com.selmezo.hotlink.model.ESimCriteriaStatus
import my.com.selmezo.hotlink.model.ESimGetActivationResponse
import my.com.selmezo.hotlink.model.ESimRegistrationResponse
import my.com.selmezo.hotlink.model.ESimRetryRequest
import my.com.selmezo.hotlink.model.ESimRetryResponse
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.SelfServeUrlResponse
import my.com.selmezo.hotlink.model.SimInfo
import my.com.selmezo.hotlink.model.getSimInfoRequestList
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * Implements SessionAware through onPostpaidToken, onPrepaidToken and the navigator property.
 * Screen state is exposed as MutableLiveData. The stored SIM record, reached through getSimInfo
 * and updateSimInfos, is the source that simInfo is reloaded from.
 */
class ESimViewModel(context: Application, dataManager: ApiFacade) : BaseViewModel(context, dataManager), SessionAware {
    /**
     * Set only in handleToken. retryRegistration, requestDeviceLink, onSelfServeClicked,
     * fetchActivationStatus, refreshSimInfo and routeByPlanType each do nothing while it is null.
     */
    var currentToken: MicroserviceToken? = null
        private set
    /**
     * Set by setNavigator.
     */
    private lateinit var convertView: ConvertView
    /**
     * Device compatibility result, filled once in init from the stored checklist. Both
     * EligibilityCallback and updateValidation need its isESimCompatible flag before they enable
     * canProceed.
     */
    val criteriaStatus = MutableLiveData<ESimCriteriaStatus?>()
    val countdownText = MutableLiveData<String?>("")
    /**
     * Current countdown. cancelCountdown stops it but keeps the reference, so updateFromSimInfo
     * starts a new timer only after restartPolling has cleared this field.
     */
    private var pollingTimer: CountDownTimer? = null
    /**
     * Enables the primary button. Validation and eligibility compute it, every countdown tick sets
     * it to false, and the expired and cancelled states set it to true.
     */
    val canProceed = MutableLiveData<Boolean?>(false)
    val title = MutableLiveData<String?>("")
    val subtitle = MutableLiveData<String?>("")
    /**
     * Handed to EligibilityCallback, ActivationCallback and fetchActivationStatus as the LiveData
     * argument of those presenters. Nothing in this class writes a count to it.
     */
    val retryCount = MutableLiveData<Int?>(0)
    val simInfo = MutableLiveData<SimInfo?>()
    val statusTitle = MutableLiveData<String?>()
    val detailText = MutableLiveData<String?>()
    val footerText = MutableLiveData<String?>()
    val buttonText = MutableLiveData<String?>()
    /**
     * First registration entry of the current SimInfo, set in updateFromSimInfo. Null means there
     * is no registration yet, which decides the titles in refreshTexts and the branches taken in
     * handleToken and onPrimaryActionClicked.
     */
    val registrationResponse =
        MutableLiveData<ESimRegistrationResponse.ESimResponse?>()
    val checkListItems = MutableLiveData<List<ESimItem>>()
    val serviceStatus = MutableLiveData<String?>()
    val simTypeLabel = MutableLiveData<String?>()
    val hintText: String?
    val defaultLoading: MutableLiveData<*>
    /**
     * MSISDN of the registration, inserted into the ready message.
     */
    private val msisdn10 = MutableLiveData<String?>()
    val primaryMessage: MutableLiveData<String?>
    val secondaryMessage: MutableLiveData<String?>
    val errorCode = MutableLiveData<String?>("")
    val pollingActive = MutableLiveData<Boolean?>(false)
    val requestLoading: MutableLiveData<*>
    val showRetry = MutableLiveData<Boolean?>(false)
    val showDownload = MutableLiveData<Boolean?>(true)
    /**
     * Registration id read from MemoryStore in handleToken and sent by requestDeviceLink, which
     * falls back to an empty string when none was stored.
     */
    private val tempRegId = MutableLiveData<String?>()
    val retryable = MutableLiveData<Boolean?>(false)
    val noteText = MutableLiveData<Spannable>()
    val verifyLoading: MutableLiveData<*>
    /**
     * Raw balance from the last credit balance reply; starts at 0.
     */
    val balanceText = MutableLiveData<Any?>(0)
    val isPrepaid = MutableLiveData<Boolean?>(false)
    /**
     * Result of matching the SIM record's email against Patterns.EMAIL_ADDRESS; null when there is
     * no email.
     */
    private val emailValid = MutableLiveData<Boolean?>(false)
    val emailHintColor = MutableLiveData<Drawable?>()
    val apiMessage = MutableLiveData<String?>("")
    val emailHelperText = MutableLiveData<String?>("")
    val email = MutableLiveData<String?>("")
    val emailTextColor = MutableLiveData<Int?>()
    /**
     * Copied from the navigation argument isTacSuccess. Together with a stored temp registration
     * id, it makes handleToken show the charge confirmation instead of requesting eligibility.
     */
    private val pendingSubmit = MutableLiveData<Boolean?>(false)

    /**
     * Logs an esim_error event labelled with s, and only when simInfo holds a value. The screen
     * name is the Convert or the Transfer installation screen, depending on isP2E.
     */
    private fun trackProgressFailure(s: String) {
        val info = simInfo.value
        if (info != null) {
            AnalyticsEvents.logParamsEvent(
                "esim_error",
                "eSIM",
                "eSIM progress failed", s, listOf(
                    GaEventParam(
                        "eSIM_type",
                        buildFirebaseESimType(info, this.currentToken)
                    )
                ),
                (if (info.isP2E()) "Convert eSIM | Installation" else "Transfer eSIM | Installation")
            )
        }
    }

    /**
     * Entry point for both plan types. Stores the token and reloads simInfo, then takes one of
     * three paths. With a registration already shown, it polls that registration's status.
     * Otherwise it shows the charge confirmation for a pending submit, or requests eligibility.
     */
    private fun handleToken(token: MicroserviceToken) {
        this.currentToken = token
        this.refreshSimInfo()
        if (this.registrationResponse.value == null) {
            val a = MemoryStore
            // The stored value is read as a String; any other type gives null. A missing key gives
            // the default value. Null and an empty value both lead to requestSimInfo below.
            this.tempRegId.setValue(a.getOrDefault("eSimTempRegId", StringBuilder().toString()) as? String)
            val sequence = this.tempRegId.value
            // The key is removed only on this path, so the confirmation shows once per stored id.
            // On the other path the id stays in MemoryStore.
            if (!sequence.isNullOrEmpty() && this.pendingSubmit.value == true) {
                this.requireNavigator().showChargeConfirmation()
                a.remove("eSimTempRegId")
            } else {
                this.requestSimInfo(token)
            }
        } else {
            this.fetchActivationStatus(this.retryCount)
        }
    }

    /**
     * Puts the screen back into the in-progress state after a successful retry. Clears the error
     * code, restores the progress texts, shows the download button disabled and hides retry. It
     * then writes a new deadline and starts polling and the countdown.
     */
    private fun restartPolling() {
        this.errorCode.setValue(StringBuilder().toString())
        this.primaryMessage.value = this.getApplication2()
            .getString(ResourceIdsPrimary2.progressTitle)
        this.secondaryMessage.value = this.getApplication2()
            .getString(ResourceIdsPrimary2.progressMessage)
        this.canProceed.setValue(false)
        this.buttonText
            .setValue(this.getApplication2().getString(ResourceIdsPrimary2.downloadEsimButton))
        this.pollingActive.setValue(true)
        this.showRetry.setValue(false)
        this.showDownload.setValue(true)
        this.retryable.setValue(false)

        // Deadline in epoch milliseconds. The configured duration is in seconds and is 300 when
        // absent, so with no config the deadline is now plus 300 * 1000 = 300,000 ms.
        // ActivationCallback writes the same key using the same formula.
        val pollingDurationMillis = System.currentTimeMillis() + (getESimConfiguration(
            this.getApplication2()
        )?.polling?.replacement?.duration ?: 300L).toLong() * 1000
        PreferenceStore.putLong2(
            this.getApplication2(),
            "eSimPollingDuration",
            pollingDurationMillis
        )

        // Clears the reference so that startCountdown below assigns a fresh timer, and
        // updateFromSimInfo's null check then sees the new one.
        this.pollingTimer = null
        this.fetchActivationStatus()
        this.startCountdown()
    }

    /**
     * Requests a retry of the stored registration, sending its reg id, device id and the id type
     * and value of the first registration entry. Missing string fields are sent as empty strings.
     * It does nothing without a token, a stored SimInfo or a registration entry, and success goes
     * to RetryCallback.
     */
    private fun retryRegistration() {
        val token = this.currentToken
        if (token != null) {
            val info = getSimInfo(this.getApplication2(), token)
            if (info != null) {
                val response = info.eSimRegistrationResponse?.eSimRegistration?.firstOrNull()
                if (response != null) {
                    ViewModelExtensions.launchBodylessGatewayWithErrors(
                        this, this.getApplication2(),
                        ESimRetryUseCase(
                            this.currentToken,
                            this.dataManager,
                            "",
                            ESimRetryRequest(
                                info.getESimRegId() ?: "",
                                info.deviceId ?: "",
                                response.idType ?: "",
                                response.idValue ?: ""
                            )
                        ),
                        RetryCallback()
                    )
                }
            }
        }
    }

    /**
     * Recomputes all email state. Copies the current email into simInfo, then derives the text
     * colour, format validity, helper text, field background and canProceed in that order; each
     * later step reads a result of an earlier one.
     */
    override fun updateValidation() {
        val simInfo = this.simInfo.value
        if (simInfo != null) simInfo.email = this.email.value
        // Uses the placeholder colour when the field is empty or holds the placeholder string
        // (compared case-insensitively), and black otherwise.
        this.emailTextColor.value = if ((if (this.email.value == null) 0 else this.email.value!!.length) == 0 || this.email.value.equals(
                this.getApplication2().getString(ResourceIdsPrimary2.emailPlaceholder),
                true
            )
        )
            ContextCompat.getColor(
                this.getApplication2(),
                ColorRes.placeholderText
            )
        else ContextCompat.getColor(this.getApplication2(), android.R.color.black)
        val info = this.simInfo.value
        var emailAddress: String? = null
        if (info != null) {
            emailAddress = info.email
        }

        // Reads back the email just copied into simInfo. When simInfo is null, this stays null and
        // validity becomes null rather than false.
        this.emailValid.value = emailAddress?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
        // Three cases. A missing or empty email gives the required message, a failed pattern match
        // gives the invalid message, and anything else gives an empty string. Example: "abc" is
        // non-empty but fails the pattern, so it gets the invalid message.
        this.emailHelperText.value = if ((if (emailAddress == null) 0 else emailAddress.length) == 0) this.getApplication2()
            .getString(ResourceIdsPrimary2.emailRequired) else (if (this.emailValid.value == false) this.getApplication2()
            .getString(ResourceIdsPrimary2.invalidEmail) else (StringBuilder()
            .toString() as kotlin.String))
        val emailHintColor = this.emailHelperText.value
        // The error background is chosen exactly when the helper text is non-empty, so the field
        // and the message change together.
        this.emailHintColor.value =
            if ((if (emailHintColor == null) 0 else emailHintColor.length) == 0) ContextCompat.getDrawable(
                this.getApplication2(),
                AppDrawables.inputBackground
            ) else ContextCompat.getDrawable(
                this.getApplication2(),
                AppDrawables.inputErrorBackground
            )
        val criteria = this.criteriaStatus.value
        val currentSimInfo =
            this.simInfo.value
        val email = currentSimInfo?.email

        // All four conditions must hold: a compatible device, an eligible SIM, a non-empty email
        // and a passing pattern match. A null emailValid counts as not passing.
        this.canProceed.value = criteria != null && criteria.isESimCompatible && currentSimInfo != null && currentSimInfo.isSimEligible() && !email.isNullOrEmpty() && this.emailValid.value == true
    }

    /**
     * Used when polling reaches a final outcome. Stops further ticks, clears the countdown text
     * and enables the button.
     */
    private fun cancelCountdown() {
        this.pollingTimer?.cancel()
        this.canProceed.value = true
        this.countdownText.value = StringBuilder().toString()
    }

    /**
     * The titles depend only on whether a registration exists. The checklist is rebuilt from the
     * same registration on each call.
     */
    private fun refreshTexts() {
        if (this.registrationResponse.value != null) {
            this.title.value = this.getApplication2()
                .getString(ResourceIdsPrimary2.registeredTitle)
            this.subtitle.value = this.getApplication2()
                .getString(ResourceIdsPrimary2.registeredSubtitle)
        } else {
            this.title.value = this.getApplication2()
                .getString(ResourceIdsPrimary2.eligibilityTitle)
            this.subtitle.value = this.getApplication2()
                .getString(ResourceIdsPrimary2.eligibilitySubtitle)
        }
        // Fills checkListItems, which showCheckList maps to its visibility flag.
        populateConvertToESimSteps(
            this.getApplication2(),
            this.checkListItems,
            this.registrationResponse.value
        )
    }

    /**
     * Final state once the deadline has passed. Stops the progress indicator, shows the expired
     * texts and turns the button into an enabled Close.
     */
    fun showExpiredState() {
        this.pollingActive.setValue(false)
        this.primaryMessage.value = this.getApplication2()
            .getString(ResourceIdsPrimary2.expiredTitle)
        this.secondaryMessage.value = this.getApplication2()
            .getString(ResourceIdsPrimary2.expiredMessage)
        this.canProceed.setValue(true)
        this.buttonText.setValue(this.getApplication2().getString(ResourceIdsPrimary2.closeButton))
    }

    /**
     * Compares the deadline from getPollingDuration with the clock. A deadline already reached
     * shows the expired state and creates no timer. The configuration object is fetched once here
     * and reused by every tick for the poll interval.
     */
    private fun startCountdown() {
        val configuration = getESimConfiguration(this.getApplication2())
        val pollingDurationMillis = getPollingDuration(this.getApplication2())

        // Zero or negative remaining time counts as expired.
        if (pollingDurationMillis - System.currentTimeMillis() <= 0L) {
            showExpiredState()
        } else {
            this.pollingTimer = object : CountDownTimer(
                pollingDurationMillis - System.currentTimeMillis(),
                1000
            ) {
                override fun onFinish() {
                    showExpiredState()
                    countdownText.value = StringBuilder().toString()
                }

                // Runs about once a second. Each tick disables the button and resets its label, so
                // an enabled state set elsewhere only lasts until the next tick.
                override fun onTick(millisUntilFinished: kotlin.Long) {
                    var minutes: Long
                    buttonText.value = getApplication2().getString(ResourceIdsPrimary2.downloadEsimButton)
                    // minutes is the number of whole minutes left, and seconds is the remainder
                    // within the current minute. For 125,400 ms this gives 2 and 125 % 60 = 5,
                    // formatted as "02:05". Locale.ENGLISH keeps ASCII digits.
                    minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    var seconds: Long =
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(
                            1
                        )
                    countdownText.value = String.format(
                        (Locale.ENGLISH as Locale),
                        "%02d:%02d",
                        minutes,
                        seconds
                    )
                    canProceed.setValue(false)
                    // A tick with under one second left counts as expiry. The expired state and
                    // the cancel happen here; onFinish shows expiry when no such tick arrives.
                    if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) == 0L) {
                        showExpiredState()
                        countdownText.value = StringBuilder().toString()
                        cancelCountdown()
                    }
                    // Poll the activation status every configured interval
                    val polling = configuration?.polling?.replacement?.interval ?: 30L
                    // The check uses the seconds-within-minute value, not the total seconds. With
                    // the default of 30, it is true when that value is 30 or 0, so a poll goes out
                    // about every 30 seconds. With an interval of 60 or more, it is true only at 0
                    // each minute.
                    if (seconds % polling == 0L) fetchActivationStatus()
                }
            }
            pollingTimer?.start()
        }
    }

    /**
     * Asks the backend to link the device for the stored registration. Sends the stored device id
     * (empty when absent) and the temp registration id, and ActivationCallback handles the reply.
     * The screen-view event is logged right after the launch, whatever the result.
     */
    fun requestDeviceLink() {
        val currentToken = this.currentToken
        if (currentToken != null) {
            val findSimInfo = getSimInfo(this.getApplication2(), currentToken)
            val deviceId = if (findSimInfo != null) findSimInfo.deviceId else null

            val tempRegIdValue = this.tempRegId.value ?: StringBuilder().toString()

            ViewModelExtensions.launchMicroserviceTokenWithTiming(
                this,
                this.getApplication2(),
                ESimRegistrationUseCase(
                    this.dataManager,
                    currentToken,
                    deviceId ?: StringBuilder().toString(),
                    tempRegIdValue
                ),
                ActivationCallback(currentToken)
            )

            if (findSimInfo != null) {
                AnalyticsEvents.logScreenView(
                    if (findSimInfo.isP2E()) "Convert eSIM | Installation"
                    else "Transfer eSIM | Installation",
                    buildFirebaseESimType(
                        findSimInfo, currentToken
                    )
                )
            }
        }
    }

    /**
     * Maps a SimInfo into the display fields. Labels follow isP2E, and the first registration
     * entry then decides the state. A failure flag leads to the retry or close state, and ready
     * leads to download. Payment failure gets its own texts, and anything else keeps the countdown
     * or starts one. A null argument changes nothing.
     */
    fun updateFromSimInfo(simInfo: SimInfo?) {
        if (simInfo != null) {
            // Reset first, so that only a retryable failure below sets it back to true.
            this.retryable.setValue(false)
            this.statusTitle.value = this.getApplication2().getString(
                if (simInfo.isP2E()) ResourceIdsPrimary2.convertEsimLabel else ResourceIdsPrimary2.transferEsimLabel
            )
            this.detailText.value = this.getApplication2().getString(
                if (simInfo.isP2E()) ResourceIdsPrimary2.convertEsimLabel else ResourceIdsPrimary2.transferDetail
            )
            this.footerText.value = this.getApplication2().getString(
                if (simInfo.isP2E()) ResourceIdsPrimary2.transferEsimLabel else ResourceIdsPrimary2.transferFooter
            )
            this.serviceStatus.value = simInfo.serviceStatus()
            this.simTypeLabel.value = this.getApplication2().getString(
                if (simInfo.isP2E()) ResourceIdsPrimary2.convertEsimButton else ResourceIdsPrimary2.transferEsimButton
            )
            // Only the first registration entry is used; an empty or missing list gives null.
            this.registrationResponse.value =
                simInfo.eSimRegistrationResponse?.eSimRegistration?.let { response ->
                    response.firstOrNull()
                }
            populateNeedHelpDescription(
                this.registrationResponse,
                this.noteText,
                this.getApplication2(),
                true
            )
            val response = this.registrationResponse.value
            if (response != null) {
                // showRetry is true when any failure flag is set. showDownload is not its exact
                // inverse, because a null isReachMaxRetry hides download without showing retry.
                // For example, with all flags false and isReachMaxRetry null, both are false.
                this.showRetry.value =
                    response.isPaymentFailed || response.isSomethingWentWrong || response.isNotMaxRetryAndRetryable || response.isReachMaxRetry == true
                this.showDownload.value =
                    !(response.isPaymentFailed || response.isSomethingWentWrong || response.isNotMaxRetryAndRetryable || response.isReachMaxRetry != false)
                this.errorCode.value = StringBuilder().toString()
                this.refreshTexts()
                this.msisdn10.value = response.msisdn
                // Payment failure is not part of this branch; the else branch below handles it
                // with its own texts.
                if (response.isNotMaxRetryAndRetryable || response.isSomethingWentWrong || response.isReachMaxRetry == true) {
                    this.cancelCountdown()
                    // Non-retryable failures clear the title and subtitle. A retryable one keeps
                    // them and sets retryable to true.
                    if (!response.isNotMaxRetryAndRetryable) {
                        this.title.value = StringBuilder().toString()
                        this.subtitle.value = StringBuilder().toString()
                    } else this.retryable.setValue(true)

                    if (response.isReachMaxRetry == true) {
                        this.primaryMessage.value = this.getApplication2()
                            .getString(ResourceIdsPrimary2.maxRetryTitle)
                        this.secondaryMessage.value = StringBuilder().toString()
                    } else {
                        this.primaryMessage.value = this.getApplication2()
                            .getString(ResourceIdsPrimary2.failedTitle)
                        this.secondaryMessage.value = this.getApplication2()
                            .getString(ResourceIdsPrimary2.failedMessage)
                    }

                    val errorCode = response.eSimErrorStatusCode
                    if (errorCode != null) {
                        this.errorCode.value = this.getApplication2().getString(
                            ResourceIdsPrimary2.errorCodeFormat, errorCode
                        )
                    }

                    this.buttonText.value =
                        if (response.isNotMaxRetryAndRetryable) this.getApplication2()
                            .getString(ResourceIdsPrimary2.retryButton) else this.getApplication2()
                            .getString(ResourceIdsPrimary2.closeButton)

                    // Logs at most one event. Max retry takes precedence, then retry, then
                    // no-retry.
                    if (response.isReachMaxRetry == true) this.trackProgressFailure("Maximum attempt reached")
                    else {
                        if (response.isNotMaxRetryAndRetryable) this.trackProgressFailure("Got Retry")
                        else if (response.isSomethingWentWrong) this.trackProgressFailure("No Retry")
                    }
                } else {
                    // Download ready is tested before payment failure. The countdown starts only
                    // when no timer exists, so repeated updates during polling do not stack
                    // timers.
                    if (response.isESimDownloadReady == true) {
                        this.cancelCountdown()
                        this.primaryMessage.value = this.getApplication2().getString(
                            ResourceIdsPrimary2.readyTitle
                        )
                        this.secondaryMessage.value = this.getApplication2().getString(
                            ResourceIdsPrimary2.readyMessage,
                            this.msisdn10.value
                        )
                        this.buttonText.value = this.getApplication2().getString(
                            ResourceIdsPrimary2.downloadEsimButton
                        )
                    } else if (response.isPaymentFailed == true) {
                        this.cancelCountdown()
                        this.primaryMessage.value = this.getApplication2().getString(
                            ResourceIdsPrimary2.paymentFailedTitle
                        )
                        this.secondaryMessage.value = this.getApplication2().getString(
                            ResourceIdsPrimary2.paymentFailedMessage
                        )
                        this.buttonText.value = this.getApplication2().getString(
                            ResourceIdsPrimary2.paymentFailedButton
                        )
                    } else if (this.pollingTimer == null) this.startCountdown()
                }
            }
        }
    }

    fun setNavigator(navigator: ConvertView) {
        this.convertView = navigator
    }

    /**
     * Throws UninitializedPropertyAccessException if setNavigator has not been called yet, because
     * convertView is lateinit.
     */
    fun requireNavigator(): ConvertView {
        return convertView
    }

    /**
     * Must run before the token arrives, because handleToken reads this flag when it branches.
     */
    fun setPendingSubmit(args: ConvertToESimFragmentArgs) {
        this.pendingSubmit.value = args.isTacSuccess
    }

    /**
     * Postpaid path: marks the user as not prepaid and shows the postpaid notice; the token is
     * then handled the same way as for prepaid.
     */
    override fun onPostpaidToken(token: MicroserviceToken) {
        this.isPrepaid.value = false
        this.apiMessage.value = this.getApplication2()
            .getString(ResourceIdsPrimary2.postpaidMessage)
        this.handleToken(token)
    }

    /**
     * Prepaid path: clears the notice. For prepaid users, onPrimaryActionClicked later runs a
     * credit balance check before moving on.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {
        this.isPrepaid.value = true
        this.apiMessage.value = StringBuilder().toString()
        this.handleToken(token)
    }

    /**
     * isDownload is carried to CreditBalanceCallback. When credit is sufficient, it chooses
     * between the next screen and the reminder dialog.
     */
    private fun requestCreditBalance(token: MicroserviceToken, isDownload: Boolean) {
        ViewModelExtensions.launchMicroserviceTokenWithTiming(
            this, this.getApplication2(), CreditBalanceUseCase(
                this.dataManager,
                token,
            ), CreditBalanceCallback(
                token,
                isDownload
            )
        )
    }

    /**
     * Requests the self-serve URL for the "profile" page. Loading is shown through verifyLoading,
     * and the reply opens a web view.
     */
    fun onSelfServeClicked(view: View) {
        val currentToken = this.currentToken
        if (currentToken != null) {
            ViewModelExtensions.launchMicroserviceTokenWithTiming(
                this,
                this.getApplication2(),
                RequestUrlUseCase(
                    this.dataManager,
                    currentToken,
                    "profile"
                ),
                SelfServeUrlCallback(
                    currentToken,
                    this.verifyLoading
                )
            )
        }
    }

    /**
     * Sends the stored SimInfo back as a one-item request list, and EligibilityCallback stores the
     * answer. Without a stored SimInfo, no request is made.
     */
    private fun requestSimInfo(token: MicroserviceToken) {
        val findSimInfo = getSimInfo(this.getApplication2(), token)
        if (findSimInfo != null) {
            ViewModelExtensions.launchMicroserviceTokenWithTiming(
                this, this.getApplication2(), SimInfoUseCase(
                    this.dataManager, token, 1,
                    getSimInfoRequestList(
                        listOf(findSimInfo)
                    )
                ),
                EligibilityCallback(token, this.retryCount)
            )
        }
    }

    /**
     * Polls the registration status. It needs a token, a stored SimInfo, a reg id and a device id;
     * otherwise nothing is sent. A null loading makes RegistrationCallback use defaultLoading.
     */
    fun fetchActivationStatus(loading: MutableLiveData<*>? = null) {
        val token = this.currentToken
        val info = token?.let { getSimInfo(this.getApplication2(), it) }

        if (info != null && info.getESimRegId() != null && info.deviceId != null) {
            ViewModelExtensions.launchBodylessGatewayWithErrors(
                this, this.getApplication2(),
                ESimRegisterUseCase(
                    this.currentToken,
                    this.dataManager,
                    info.deviceId ?: StringBuilder().toString(),
                    info.getESimRegId() ?: StringBuilder().toString()
                ),
                RegistrationCallback(loading)
            )
        }
    }

    /**
     * Reloads simInfo from the stored record for the current token. A missing record leaves the
     * previous value in place.
     */
    fun refreshSimInfo() {
        val token = this.currentToken
        if (token != null) {
            val info = getSimInfo(this.getApplication2(), token)
            if (info != null) {
                this.simInfo.value = info
            }
        }
    }

    fun onContinueClicked(view: View) {
        requireNavigator().goBack()
    }

    /**
     * Primary button dispatch, checked in order. A retryable failure retries, and a ready download
     * goes to the credit check (prepaid) or the next screen (postpaid). Any other registration
     * goes back. With no registration, this is the eligibility step, which leads to the credit
     * check or the reminder dialog.
     */
    fun onPrimaryActionClicked(view: View) {
        val response = this.registrationResponse.value

        if (response?.isNotMaxRetryAndRetryable == true) {
            val info = this.simInfo.value
            if (info != null) {
                AnalyticsEvents.logParamsEvent(
                    "cta_button",
                    "eSIM",
                    "eSIM progress failed",
                    "Click Retry",
                    listOf(
                        GaEventParam(
                            "eSIM_type",
                            buildFirebaseESimType(info, this.currentToken)
                        )
                    ),
                    if (info.isP2E()) "Convert eSIM | Installation" else "Transfer eSIM | Installation"
                )
            }
            retryRegistration()
            return
        }

        when {
            response?.isESimDownloadReady == true -> {
                // For prepaid users, navigation waits for CreditBalanceCallback. If
                // getPrepaidToken returns null, only the analytics event below happens.
                if (this.isPrepaid.value == true) {
                    val token = this.getPrepaidToken()
                    if (token != null) {
                        this.requestCreditBalance(token, true)
                    }
                } else {
                    this.requireNavigator().navigateNext()
                }

                // Log analytics for download
                this.simInfo.value?.let { info ->
                    AnalyticsEvents.logParamsEvent(
                        "cta_button",
                        if (info.isP2E()) "eSIM_convert" else "eSIM_transfer",
                        "Download eSIM",
                        if (info.isP2E()) "Convert Physical SIM to eSIM" else "eSIM to eSIM",
                        listOf(
                            GaEventParam(
                                "eSIM_type",
                                buildFirebaseESimType(info, this.currentToken)
                            )
                        ),
                        if (info.isP2E()) "Convert eSIM | Installation" else "Transfer eSIM | Installation"
                    )
                }
            }

            // Any registration that is neither retryable nor ready makes the button go back.
            this.registrationResponse.value != null -> {
                this.requireNavigator().goBack()
            }

            else -> {
                if (this.isPrepaid.value == true) {
                    val token = this.getPrepaidToken()
                    if (token != null) {
                        this.requestCreditBalance(token, false)
                    }
                } else {
                    this.requireNavigator().showReminderDialog()
                }

                // Log analytics for eligibility
                this.simInfo.value?.let { info ->
                    AnalyticsEvents.logParamsEvent(
                        "cta_button",
                        if (info.isP2E()) "eSIM_convert" else "eSIM_transfer",
                        if (info.isP2E()) "Convert to eSIM" else "Transfer eSIM",
                        if (info.isP2E()) "Convert Physical SIM to eSIM" else "eSIM to eSIM",
                        listOf(
                            GaEventParam(
                                "eSIM_type",
                                buildFirebaseESimType(info, this.currentToken)
                            )
                        ),
                        if (info.isP2E()) "Convert eSIM" else "Transfer eSIM"
                    )
                }
            }
        }
    }

    /**
     * Re-runs token handling with the current token, choosing the postpaid or prepaid entry from
     * isPostpaid. Does nothing without a token.
     */
    fun routeByPlanType() {
        val token = this.currentToken
        if (token != null) {
            if (token.isPostpaid) {
                this.onPostpaidToken(token)
            } else {
                this.onPrepaidToken(token)
            }
        }
    }

    /**
     * SessionAware navigator; reading it has the same precondition as requireNavigator.
     */
    override val navigator: ConvertView
        get() = requireNavigator()

    /**
     * Kotlin runs property initializers and this block in declaration order. The fields that
     * refreshTexts uses (title, subtitle, checkListItems) therefore already exist here, while
     * editingEmail and showCheckList below are created only after this block. The vals declared
     * without initializers get their values here.
     */
    init {
        this.hintText = context.getString(ResourceIdsPrimary2.esimHint).prefixWithLabel(context)
        this.defaultLoading = MutableLiveData<Int?>(0)
        this.primaryMessage = MutableLiveData<String?>(
            context.getString(ResourceIdsPrimary2.progressTitle)
        )
        this.secondaryMessage = MutableLiveData<String?>(
            context.getString(ResourceIdsPrimary2.progressMessage)
        )
        this.requestLoading = MutableLiveData<Int?>(0)
        this.verifyLoading = MutableLiveData<Int?>(0)
        // No registration exists yet, so this sets the eligibility titles and the initial
        // checklist.
        this.refreshTexts()
        populateNeedHelpDescription(this.registrationResponse, this.noteText, context, true)

        // Without a stored checklist, criteriaStatus stays null and canProceed cannot become true
        // in updateValidation or EligibilityCallback.
        val checklist = getESimChecklist(context)
        if (checklist != null) {
            this.criteriaStatus.value = getReplacementCriteriaStatus(
                context, checklist
            )
        }
    }

    /**
     * Handles the eligibility reply to requestSimInfo.
     */
    inner class EligibilityCallback(
        override var token: MicroserviceToken,
        retryCountLiveData: MutableLiveData<*>
    ) : TokenPresenter<Any?>(
        this@ESimViewModel, token, retryCountLiveData
    ) {
        override fun onSuccess(data: Any?) {
            handleEligibility(data as List<SimInfo>)
        }

        override fun onError(exception: Exception) {
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
        }

        /**
         * Stores the returned list, reloads the record for this token and reacts to its status. An
         * ineligible SIM shows a dialog, and a SIM in download status starts a status poll. It
         * then fills the email and canProceed, logs compatibility and sets the button label.
         */
        fun handleEligibility(data: List<SimInfo>) {
            updateSimInfos(
                this@ESimViewModel.getApplication2(), this.token, data as ArrayList<SimInfo>
            )
            val info = getSimInfo(this@ESimViewModel.getApplication2(), this.token)
            if (info != null) {
                this@ESimViewModel.simInfo.value = info
                if (info.isSimIneligible()) {
                    this@ESimViewModel.requireNavigator().showIneligibleDialog()
                } else if (info.isSimStatusDownload()) {
                    this@ESimViewModel.fetchActivationStatus(this@ESimViewModel.retryCount)
                }

                // Uses the stored email, or the placeholder string when there is none.
                // updateValidation colours that placeholder the same way as an empty field.
                this@ESimViewModel.email.value =
                    (if (info.isEmailNotNullOrEmpty()) this@ESimViewModel.simInfo.value?.email else this@ESimViewModel.getApplication2()
                        .getString(ResourceIdsPrimary2.emailPlaceholder)) as kotlin.String?

                val enabled = this@ESimViewModel.criteriaStatus.value
                    ?.let { it.isESimCompatible && info.isSimEligible() == true && info.isEmailNotNullOrEmpty() == true } ?: false
                // Unlike updateValidation, this requires only a non-empty email, not a pattern
                // match. Null criteria gives false.
                this@ESimViewModel.canProceed.value = enabled

                AnalyticsEvents.logParamsEvent(
                    "esim_status",
                    if (info.isP2E()) "eSIM_convert" else "eSIM_transfer",
                    "Device Compatibility",
                    this@ESimViewModel.criteriaStatus.value?.eSimCompatibleStatusTitle ?: StringBuilder().toString(),
                    listOf(
                        GaEventParam(
                            "eSIM_type", buildFirebaseESimType(
                                info, this.token
                            )
                        )
                    ),
                    if (info.isP2E()) "Convert eSIM" else "Transfer eSIM"
                )

                // Status "DOWNLOAD" takes precedence over the SIM kind. A SIM that is neither P2E
                // nor E2E gets an empty label.
                this@ESimViewModel.buttonText.value =
                    when {
                        info.status == "DOWNLOAD" -> this@ESimViewModel.getApplication2()
                            .getString(ResourceIdsPrimary2.downloadEsimButton)
                        info.isP2E() -> this@ESimViewModel.getApplication2()
                            .getString(ResourceIdsPrimary2.convertEsimButton)
                        info.isE2E() -> this@ESimViewModel.getApplication2()
                            .getString(ResourceIdsPrimary2.transferEsimButton)
                        else -> StringBuilder().toString()
                    }
            }
        }
    }

    /**
     * Handles polling replies; loading falls back to defaultLoading when fetchActivationStatus
     * passes null.
     */
    inner class RegistrationCallback(loadingLiveData: MutableLiveData<*>?) : ViewModelPresenter<Any?>(
        this@ESimViewModel, if (loadingLiveData != null) loadingLiveData else this@ESimViewModel.defaultLoading
    ) {
        override fun onSuccess(data: Any?) {
            handleRegistration(data as ESimRegistrationResponse)
            onComplete()
        }

        override fun onError(exception: Exception) {
            onComplete()
        }

        /**
         * Called on success, error and API violation alike, so pollingActive is false after each
         * of the three outcomes handled here.
         */
        fun onComplete() {
            this@ESimViewModel.pollingActive.value = false
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            onComplete()
        }

        /**
         * Merges the first registration entry into the stored record for the current token, then
         * reloads simInfo. An empty list changes nothing.
         */
        fun handleRegistration(data: ESimRegistrationResponse) {
            val registration = data.eSimRegistration.firstOrNull()
            if (registration != null) {
                val token = this@ESimViewModel.currentToken
                if (token != null) {
                    updateSimInfos(
                        this@ESimViewModel.getApplication2(), token, null as ArrayList<SimInfo>?, registration
                    )
                }
                this@ESimViewModel.refreshSimInfo()
            }
        }
    }

    /**
     * Handles the retry reply; on success, polling restarts from a fresh deadline.
     */
    inner class RetryCallback : ViewModelPresenter<Any?>(this@ESimViewModel, requestLoading) {
        override fun onSuccess(data: Any?) {
            handleRetry(data as ESimRetryResponse)
        }

        fun handleRetry(data: ESimRetryResponse) {
            this@ESimViewModel.restartPolling()
        }
    }

    /**
     * Receives the self-serve URL and hands it to the navigator's web view.
     */
    inner class SelfServeUrlCallback(
        override var token: MicroserviceToken, loading: MutableLiveData<*>
    ) : TokenPresenter<Any?>(
        this@ESimViewModel,
        token, loading
    ) {
        override fun onSuccess(data: Any?) {
            handleSelfServeUrl(data as SelfServeUrlResponse)
        }

        fun handleSelfServeUrl(data: SelfServeUrlResponse) {
            val selfServeUrl = data.url
            requireNavigator().openWebView(selfServeUrl)
        }
    }

    /**
     * Decides what follows a prepaid credit check. requestLoading serves as its loading LiveData,
     * cast to the type this presenter expects.
     */
    inner class CreditBalanceCallback(
        token: MicroserviceToken, private val isDownload: Boolean
    ) : ContextTokenPresenter(
        this@ESimViewModel.getApplication2(),
        token,
        this@ESimViewModel,
        (this@ESimViewModel.requestLoading as MutableLiveData<Any?>),
    ) {
        override fun onCreditBalance(creditBalance: CreditBalance) {
            this@ESimViewModel.balanceText.value = creditBalance.balance
            // Null when simInfo or its charge is missing, which counts as sufficient credit. The
            // charge is converted with toInt before the comparison.
            val insufficient = this@ESimViewModel.simInfo.value?.charge?.let {
                creditBalance.isCreditInsufficientForSimReplacement(
                    it.toInt()
                )
            }
            // Insufficient credit takes precedence. Otherwise isDownload picks the next screen
            // over the reminder dialog.
            if (insufficient == true) {
                this@ESimViewModel.requireNavigator().showInsufficientCreditDialog()
            } else if (this.isDownload) {
                this@ESimViewModel.requireNavigator().navigateNext()
            } else {
                this@ESimViewModel.requireNavigator().showReminderDialog()
            }
        }
    }

    /**
     * Handles the device-link reply to requestDeviceLink.
     */
    inner class ActivationCallback(token: MicroserviceToken) : TokenPresenter<Any?>(
        this@ESimViewModel, token,
        retryCount
    ) {
        override fun onSuccess(data: Any?) {
            handleActivation(data as ESimGetActivationResponse)
        }

        fun handleActivation(data: ESimGetActivationResponse) {
            // Merges the returned registration into the stored record, then writes a new deadline
            // as restartPolling does: now plus the configured duration, or 300 seconds when it is
            // absent.
            updateSimInfos(
                this@ESimViewModel.getApplication2(), this.token, null as ArrayList<SimInfo>?,
                data.eSimRegistration
            )
            this@ESimViewModel.getApplication2().let {
                PreferenceStore.putLong2(
                    this@ESimViewModel.getApplication2(), "eSimPollingDuration", System.currentTimeMillis() + (getESimConfiguration(
                        this@ESimViewModel.getApplication2()
                    )?.polling?.replacement?.duration
                        ?: 300L).toLong() * 1000
                )
            }
            this@ESimViewModel.refreshSimInfo()
            // When ready, this only logs the ready event. When not ready, it polls the status once
            // more right away through fetchActivationStatus, using the default loading.
            if (data.eSimRegistration.isESimDownloadReady == true) {
                val info = this@ESimViewModel.simInfo.value
                if (info != null) {
                    AnalyticsEvents.logParamsEvent(
                        "esim_status",
                        if (info.isP2E()) "eSIM_convert" else "eSIM_transfer",
                        "eSIM is ready",
                        if (info.isP2E()) "Convert Physical SIM to eSIM" else "eSIM to eSIM",
                        listOf(
                            GaEventParam(
                                "eSIM_type", buildFirebaseESimType(
                                    info, this.token
                                )
                            )
                        ),
                        if (info.isP2E()) "Convert eSIM | Installation" else "Transfer eSIM | Installation"
                    )
                }
            } else {
                this@ESimViewModel.fetchActivationStatus()
            }
        }
    }

    // The email shows as text until its action (the caption) is tapped; then the input field
    // takes its place
    val editingEmail = MutableLiveData(false)

    // The checklist shows once its steps are filled in
    val showCheckList: LiveData<Boolean> = checkListItems.map { !it.isNullOrEmpty() }

    /**
     * Only switches editing on; nothing in this class sets editingEmail back to false.
     */
    fun onEmailActionClicked(view: View) {
        editingEmail.value = true
    }
}
