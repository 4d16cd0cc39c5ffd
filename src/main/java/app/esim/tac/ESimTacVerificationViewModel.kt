/*
 * Drives the eSIM TAC verification screen. When a prepaid or postpaid token arrives, it requests a
 * TAC, fills the subtitle and logs a screen view; the user then verifies the entered code. Sending
 * and verifying run through launchMicroserviceTokenWithTiming, and ResendTacCallback and
 * VerifyTacCallback write the results into the live data fields the view observes. After each send
 * attempt a TacCountdownTimer runs and then turns timerText into a resend link. A successful
 * verification is stored, and the rid parameter of its URL decides whether the navigator moves on
 * or shows the error screen.
 */
package app.esim.tac

import android.app.Application
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.getQueryParam
import app.binding.adapters.hideKeyboard
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.binding.adapters.underlineText
import app.callback2.TokenPresenter
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.resources2.ColorRes
import app.resources2.ResourceIdsPrimary2
import esim.buildFirebaseESimType
import esim.getSimInfo
import login.MessageSink
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostESimTacRequest
import my.com.selmezo.hotlink.model.PostESimTacResponse
import my.com.selmezo.hotlink.model.SimInfo
import my.com.selmezo.hotlink.network.ApiViolation
import java.util.Locale
import java.util.concurrent.TimeUnit

class ESimTacVerificationViewModel(
  context: Application,
  dataManager: ApiFacade
) : BaseViewModel(context, dataManager),
  MessageSink {

  override lateinit var navigator: ESimTacVerificationNavigator
  /**
   * Set only when getSimInfo returns a value for the received token; while it stays null the
   * analytics calls below are skipped.
   */
  var simInfo: SimInfo? = null
    private set

  private var countdownTimer: CountDownTimer? = null

  /**
   * True only when the last code given to displayMessage had exactly six characters.
   */
  val tacValid = MutableLiveData(false)

  val tacInput = MutableLiveData<String>()

  private val tacSentState = MutableLiveData<Any>()

  /**
   * Shared by both callbacks through their TokenPresenter constructors.
   */
  val retryCount = MutableLiveData(0)

  val subtitle = MutableLiveData<String>()

  val timerText = MutableLiveData<SpannableString>()

  val errorMessage = MutableLiveData<String>()

  val resendEnabled = MutableLiveData(false)

  /**
   * Kept after a successful verification so a later verify tap can rerun navigation without
   * posting the TAC again.
   */
  val verifyResponse = MutableLiveData<PostESimTacResponse?>()

  val regId = MutableLiveData<String?>()

  val verifySuccess = MutableLiveData(false)

  /**
   * Starts empty and is replaced by the fragment argument; it goes into the verify request only
   * when a prepaid token exists.
   */
  private val email = MutableLiveData<String?>("")

  fun setEmailFromArgs(args: ESimTacVerificationFragmentArgs) {
    email.value = args.email
  }

  override fun onPrepaidToken(token: MicroserviceToken) {
    onTokenReceived(token)
  }

  override fun onPostpaidToken(token: MicroserviceToken) {
    onTokenReceived(token)
  }

  /**
   * Each token triggers a TAC send first; the subtitle is then filled from token.msisdn().
   */
  private fun onTokenReceived(token: MicroserviceToken) {
    sendTac(token)
    subtitle.value =
      application.getString(ResourceIdsPrimary2.tacSubtitle, token.msisdn())
    val simInfo = getSimInfo(application, token)
    if (simInfo != null) {
      this.simInfo = simInfo
      // The screen name depends on isP2E: the convert label when true, the transfer label when
      // false.
      AnalyticsEvents.logScreenView(
        if (simInfo.isP2E()) "Convert eSIM | Verification" else "Transfer eSIM | Verification",
        buildFirebaseESimType(
          simInfo,
          token
        )
      )
    }
  }

  fun onCloseClicked(view: View) {
    navigator.close()
  }

  fun onResendClicked(view: View) {
    // sendTac returns Unit, so the elvis branch runs only when there is no prepaid token; with
    // neither token nothing happens.
    getPrepaidToken()?.let { sendTac(it) }
      ?: getPostpaidToken()?.let { sendTac(it) }
  }

  fun onVerifyClicked(view: View) {
    view.hideKeyboard()
    val tacInput = this.tacInput.value

    if (tacInput != null) {
      // verifySuccess stays false until VerifyTacCallback succeeds, and after that the stored
      // response is replayed instead of posting again.
      if (verifySuccess.value == false) {
        getPrepaidToken()?.let { verifyTac(it, tacInput) }
          ?: getPostpaidToken()?.let { verifyTac(it, tacInput) }

      } else {
        verifyResponse.value?.let { handleVerifyResponse(it) }
      }
    }

  }

  override fun displayMessage(code: String) {
    tacInput.value = code
    // A TAC is complete at six digits
    tacValid.value = code.length == 6
  }

  private fun showResendOption() {
    // The underlined text is wrapped as a SpannableString so that a color span covering its full
    // length can be added.
    val clickableText = SpannableString.valueOf(underlineText(application.getString(ResourceIdsPrimary2.resendTac)))
    clickableText.setSpan(
      ForegroundColorSpan(ContextCompat.getColor(application, ColorRes.resendLinkColor)), 0,
      clickableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    timerText.value = clickableText
    resendEnabled.value = true
  }

  fun startCountdown() {
    // The stored value is in seconds; the default 300 becomes 300000 ms, counted down in
    // one-second ticks.
    val duration = PreferenceStore.getLong2(application, "eSimTacTimer", 300L)
    countdownTimer = TacCountdownTimer(TimeUnit.SECONDS.toMillis(duration),this).apply {
      start()
    }
  }

  private fun sendTac(token: MicroserviceToken) {
    launchMicroserviceTokenWithTiming(application,
      SendTacUseCase(dataManager, token), ResendTacCallback(token))
  }

  private fun verifyTac(token: MicroserviceToken, tac: String) {

    simInfo?.let {
      AnalyticsEvents.logParamsEvent("cta_button",
        if (it.isP2E()) "eSIM_convert" else "eSIM_transfer", "Setup eSIM", "TAC Verification",  listOf(
          GaEventParam("eSIM_type", buildFirebaseESimType(it, token))), if (it.isP2E()) "Convert eSIM | Verification" else "Transfer eSIM | Verification")
    }

    // deviceId falls back to an empty string when no SIM info is found for the token.
    val requestBody = PostESimTacRequest(
      tac = tac,
      deviceId = getSimInfo(application, token)?.deviceId ?: "",
      callbackUrl = "sampleapp://carrier.example/esimfrsuccess",
      email =  if (getPrepaidToken() != null){
       email.value
      } else {
        null
      }
    )
    launchMicroserviceTokenWithTiming(application,
      VerifyTacUseCase(dataManager, token, requestBody), VerifyTacCallback(token))
  }

  // The registration id comes back as the "rid" query parameter of the response URL
  private fun handleVerifyResponse(response: PostESimTacResponse) {
    // A null url and a url without rid both leave redirect null and lead to navigateToError.
    val redirect = response.url?.let { getQueryParam(it, "rid") }
    if (redirect != null) {
      regId.value = redirect
      navigator.navigateToNext()

    } else {
      navigator.navigateToError()
    }
  }

  /**
   * Handles the outcome of a TAC send; success and both failure paths all end in onComplete, which
   * starts the countdown.
   */
  inner class ResendTacCallback(
    override var token: MicroserviceToken
  ) : TokenPresenter<String?>(
    this@ESimTacVerificationViewModel,
    token,
    retryCount
  ) {
    fun onResendSuccess(data: String?) {
      // A null payload clears the input to an empty string.
      tacInput.value = data ?: ""
    }

    /**
     * On failure the resend link is shown and the message is published before the countdown
     * starts.
     */
    override fun onError(e: Exception) {
      showResendOption()
      errorMessage.value = e.message
      onComplete()
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
      showResendOption()
      errorMessage.value = apiViolation.message
      onComplete()
    }

    fun onComplete() {
      startCountdown()
    }

    override fun onSuccess(model: String?) {
      onResendSuccess(model)
      onComplete()
    }
  }

  /**
   * Handles the verification outcome; failures only publish a message and leave verifySuccess
   * false, so the next tap posts again.
   */
  inner class VerifyTacCallback(
    override var token: MicroserviceToken
  ) : TokenPresenter<PostESimTacResponse>(
    this@ESimTacVerificationViewModel,
    token,
    retryCount
  ) {
    fun onVerifySuccess(data: PostESimTacResponse) {
      // The registration id is stored under eSimTempRegId before verifySuccess flips and
      // navigation runs.
      MemoryStore.put("eSimTempRegId", data.eSimRegId)
      verifyResponse.value = data
      verifySuccess.value = true
      handleVerifyResponse(data)
    }

    override fun onError(e: Exception) {
      errorMessage.value = e.message
    }

    override fun showApiViolation(apiViolation: ApiViolation) {
      simInfo?.let {
        AnalyticsEvents.logParamsEvent("esim_status", if (it.isP2E()) "eSIM_convert" else "eSIM_transfer", "Invalid TAC",
          if (it.isP2E()) "Convert Physical SIM to eSIM" else  "eSIM to eSIM", listOf(
            GaEventParam("eSIM_type", buildFirebaseESimType(it, token))), if (it.isP2E()) "Convert eSIM | Verification" else "Transfer eSIM | Verification")
      }

      errorMessage.value = apiViolation.message
    }

    override fun onSuccess(model: PostESimTacResponse) {
      onVerifySuccess(model)
    }
  }

  class TacCountdownTimer(
    time: Long, private val eSimTacVerificationViewModel: ESimTacVerificationViewModel,
  ) : CountDownTimer(
    time,
    1000
  ) {
    override fun onFinish() {
      eSimTacVerificationViewModel.showResendOption()
    }

    override fun onTick(millisUntilFinished: Long) {
      // Formats the remaining time as mm:ss; for 125000 ms the minutes are 2 and the seconds 125 -
      // 120 = 5, giving 02:05.
      val time = String.format(
        Locale.ENGLISH, "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
            TimeUnit.MINUTES.toSeconds(
              TimeUnit.MILLISECONDS.toMinutes(
                millisUntilFinished
              )
            )
      )
      eSimTacVerificationViewModel.timerText.value = SpannableString.valueOf(
        eSimTacVerificationViewModel.application.getString(ResourceIdsPrimary2.resendTacCountdown, time)
      )
    }

  }
}
