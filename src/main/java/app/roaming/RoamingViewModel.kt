/*
 * Drives the roaming screen. When a postpaid token arrives, it either resumes a stored countdown
 * or submits a roaming status request, and the outcome comes back through RoamingStatusCallback. A
 * successful status tells the navigator that roaming is enabled. A failed status either stops
 * loading or, when the VAS page flag is set, stores the current time and starts a countdown that
 * resubmits the request at zero. The turn-on button instead fetches account data and hands the
 * payment method response to the navigator.
 */
package app.roaming

import android.app.Application
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchMicroserviceTokenWithTiming
import app.callback2.TokenPresenter
import app.dialog.BaseDialogViewModel
import app.home.FetchAccountUseCase
import app.preferences.MemoryStore
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import app.resources2.ResourceIdsSecondary
import app.roaming2.InternationalRoamingStatusUseCase
import app.roaming2.RoamingPrefs
import app.utils.ListUtils
import java.util.concurrent.TimeUnit
import my.com.selmezo.hotlink.model.InternationalRoamingStatus
import my.com.selmezo.hotlink.model.InternationalRoamingStatusRequest
import my.com.selmezo.hotlink.model.MaxisPaymentMethodResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation

class RoamingViewModel(context: Application, dataManager: ApiFacade) :
	BaseDialogViewModel(context, dataManager) {
	/**
	 * Must be assigned before any click or callback reaches it, or access throws; the fragment
	 * assigns it in onViewCreated.
	 */
	override lateinit var navigator: RoamingNavigator
	/**
	 * Null until onPostpaidToken runs; fetchRoamingStatus and the timer's retry do nothing while
	 * it is null.
	 */
	var currentToken: MicroserviceToken? = null
		private set
	val timerText = MutableLiveData("")
	val titleText = MutableLiveData(context.getString(ResourceIdsPrimary2.titleDefault))
	val roamingLoading = MutableLiveData(0)
	val turnOnLoading = MutableLiveData(0)
	private var countDownTimer: CountDownTimer? = null
	val loadingVisible = MutableLiveData(false)
	val buttonEnabled = MutableLiveData(false)
	val vasDismissed = MutableLiveData(false)
	val disclaimerText = MutableLiveData(context.getString(ResourceIdsPrimary2.disclaimerDefault))
	var timerExpired = false
	fun provideNavigator(): RoamingNavigator {
		return navigator
	}

	override fun onPostpaidToken(token: MicroserviceToken) {
		currentToken = token

		when {
			// A non-zero stored time takes priority: the countdown resumes and no request is sent
			// until it expires.
			RoamingPrefs.getRemainingTimeMillis(appContext) != 0L -> startCountdownTimer()
			RoamingPrefs.isVasPageDue() -> {
				MemoryStore.instance.remove("dismissedVasPage")
				// This flag makes the next failed status start a countdown instead of just
				// stopping the loading state.
				vasDismissed.value = true
				titleText.value = appContext.getString(ResourceIdsPrimary2.titleVasPage)
				submitRoamingRequest(token)
			}
			else -> submitRoamingRequest(token)
		}
	}

	fun onCloseClicked(view: View) {
		navigator.onDismissRequested()
	}

	fun onTurnOnClicked(view: View) {
		fetchRoamingStatus()
	}

	private fun submitRoamingRequest(microserviceToken: MicroserviceToken) {
		// RoamingStatusCallback re-enables the button on error or API violation.
		loadingVisible.value = false
		buttonEnabled.value = false
		launchMicroserviceTokenWithTiming(
			this,
			appContext,
			InternationalRoamingStatusUseCase(
				dataManager,
				microserviceToken,
				InternationalRoamingStatusRequest(ListUtils.currentMsisdn(microserviceToken))
			),
			RoamingStatusCallback(microserviceToken, roamingLoading)
		)
	}

	private fun fetchRoamingStatus() {
		currentToken?.let {
			launchMicroserviceTokenWithTiming(
				this,
				appContext,
				FetchAccountUseCase(dataManager, it),
				PaymentMethodCallback(it, turnOnLoading)
			)
		}
	}

	private fun startCountdownTimer() {
		setLoading(true)
		// Any earlier timer is cancelled so only one counts down at a time.
		countDownTimer?.cancel()
		countDownTimer = object :
			CountDownTimer(TimeUnit.SECONDS.toMillis(RoamingPrefs.getRemainingTimeMillis(appContext)), 1000) {
			override fun onTick(millisUntilFinished: Long) {
				val remainingTimeS = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
				// Expiry is handled on the tick at 0 seconds, which onFinish delivers.
				// The stored time is cleared so a later token does not
				// restart the timer, and the request is retried.
				if (remainingTimeS == 0L) {
					cancel()
					PreferenceStore.remove(appContext, "irTimeMillis")
					// Read by RoamingStatusCallback to show the expired-timer disclaimer if the
					// retried request also fails.
					timerExpired = true
					titleText.value = appContext.getString(ResourceIdsPrimary2.titleDefault)
					currentToken?.let { submitRoamingRequest(it) }
				} else {
					// Seconds are truncated, so 42500 ms shows 42; a last tick under 1000 ms reads
					// as 0 and takes the expiry branch above.
					timerText.value =
						appContext.getString(
							ResourceIdsPrimary2.timerCountdown,
							appContext.resources.getQuantityString(
								ResourceIdsSecondary.secondsPlural,
								remainingTimeS.toInt(),
								remainingTimeS.toInt()
							)
						)
				}
			}

			override fun onFinish() {
				onTick(0L)
			}
		}.start()
	}

	override fun onCleared() {
		// Stops further ticks, so no title update or resubmission runs after the view model is
		// cleared.
		countDownTimer?.cancel()
		super.onCleared()
	}

	inner class PaymentMethodCallback(microserviceToken: MicroserviceToken, turnOnRoamingLoading: MutableLiveData<Int>) :
		TokenPresenter<MaxisPaymentMethodResponse>(
			this@RoamingViewModel,
			microserviceToken,
			turnOnRoamingLoading
		) {
		override fun onSuccess(data: MaxisPaymentMethodResponse) {
			// The button is disabled before the response goes to the navigator, which opens the
			// PDF screen.
			buttonEnabled.value = false
			navigator.onPaymentMethod(data)
		}
	}

	inner class RoamingStatusCallback(override var token: MicroserviceToken, loading: MutableLiveData<Int>) :
		TokenPresenter<List<InternationalRoamingStatus>>(this@RoamingViewModel, token, loading) {

		override fun onError(e: Exception) {
			// Errors only re-enable the button, so the user can tap turn-on.
			buttonEnabled.value = true
		}

		override fun showApiViolation(apiViolation: ApiViolation) {
			buttonEnabled.value = true
		}

		override fun onSuccess(data: List<InternationalRoamingStatus>) {
			// Only the first status is checked; an empty list counts as a failure.
			val status = ListUtils.firstItemOrNull(data)
			if (status != null && status.isSuccess) {
				navigator.onRoamingEnabled()

			} else {
				// On a plain failure, loading stops, and if a countdown has already expired, the
				// expired disclaimer replaces the default text.
				if (vasDismissed.value == false) {
					if (timerExpired){
						disclaimerText.value = appContext.getString(ResourceIdsPrimary2.disclaimerTimerExpired)
					}
					setLoading(false)
				}else {
					// After the VAS page, the flag is cleared and the current elapsedRealtime is
					// stored under "irTimeMillis" before the countdown starts.
					vasDismissed.value = false
					PreferenceStore.putLong(
						appContext,
						"irTimeMillis",
						SystemClock.elapsedRealtime()
					)
					startCountdownTimer()
				}

			}
		}
	}

	private fun setLoading(loading: Boolean) {
		// The loading indicator and the button's enabled state are always set to opposite values.
		loadingVisible.value = loading
		buttonEnabled.value = !loading
	}
}
