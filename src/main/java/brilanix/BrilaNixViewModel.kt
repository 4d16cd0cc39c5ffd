/*
 * Runs a dialog with two choices: ask for temporary internet through a use case built from the
 * stored postpaid token, or pay now through the navigator. onPostpaidToken must have stored a
 * token before onTemporaryInternetClick sends any request; without one the click only logs
 * analytics. When the request succeeds, the inner callback rewrites an existing cache entry in
 * preferences with its flag set, marks view models invalid through SessionTracker and moves to the
 * next screen. API violations go to the base handler, and any other error opens a generic error
 * dialog.
 */
package brilanix

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.callback2.TokenActionPresenter
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.SessionTracker
import app.binding.adapters.launchBodylessUseCase
import app.dialog.BaseDialogViewModel
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.PostBrilaNixRequest
import my.com.selmezo.hotlink.model.PtpCache
import my.com.selmezo.hotlink.network.ApiViolation
import app.preferences.PreferenceStore
import app.resources2.ResourceIdsPrimary2
import usecase.promise.BrilaNixUseCase

class BrilaNixViewModel(context: Application, dataManager: ApiFacade) :
    BaseDialogViewModel(context, dataManager) {
    /**
     * Also handed to the callback presenter as its loading holder; starts at 0.
     */
    val loading: MutableLiveData<Int>
    private var selectedToken: MutableLiveData<MicroserviceToken>
    private val isEligible: MutableLiveData<Boolean>
    override lateinit var navigator: BrilaNixNavigator

    init {
        loading = MutableLiveData(0)
        selectedToken = MutableLiveData<MicroserviceToken>()
        isEligible = MutableLiveData(false)
    }

    private fun completePtp() {
        SessionTracker().markViewModelsInvalid(application)

        navigator.navigateToNextScreen()
    }

    /**
     * Only postpaid tokens are kept, because onPrepaidToken ignores its token, so a prepaid token
     * never reaches selectedToken.
     */
    override fun onPostpaidToken(token: MicroserviceToken) = selectedToken.setValue(token)

    override fun onPrepaidToken(token: MicroserviceToken) {
    }


    fun getIsEligible(): MutableLiveData<Boolean> {
        return isEligible
    }

    fun onTemporaryInternetClick(view: View) {
        val token = selectedToken.value
        if (token != null) {
            // Needs at least one account on the token; the request pairs the first account's
            // number with the token's msisdn.
            val useCase = token.account[0].let {
                BrilaNixUseCase(
                    dataManager,
                    token,
                    PostBrilaNixRequest((it).accountNo, token.msisdn())
                )
            }
            launchBodylessUseCase(this, application, useCase, BrilaNixCallback(token))
        }

        // Logged on every click, even when no token is stored and no request is sent.
        AnalyticsEvents.logEvent(
            "cta_button",
            "PTP",
            "I Need Temporary Internet",
            "PTP Eligible",
            "Home"
        )
    }

    fun onWifiPayNowClick(view: View) {
        navigator.onPositiveClick()

        // Only an eligibility value of exactly true logs as eligible; null and false both log as
        // not eligible.
        AnalyticsEvents.logEvent(
            "cta_button",
            "PTP",
            "I Have Wifi Pay Now",
            if (isEligible.value == true) "PTP Eligible" else "PTP Not Eligible",
            "Home"
        )
    }

    inner class BrilaNixCallback(token: MicroserviceToken) :
        TokenActionPresenter(this@BrilaNixViewModel, token, loading) {
        override fun onSuccess() {
            val cacheJson = PreferenceStore.getString(application, "ptpCache", "")
            // A stored string that fails to parse counts as no cache, since serialization errors
            // extend IllegalArgumentException; the nullable serializer also turns a stored JSON
            // null into null.
            val oldPtp = try {
                Json.decodeFromString(PtpCache.serializer().nullable, cacheJson)
            } catch (e: IllegalArgumentException) {
                null
            }

            // Only a cached entry with an expiry date is written back, with its flag set
            val ptp = oldPtp?.let {
                if (it.ptpExpiryDate.isNullOrEmpty()) {
                    null
                } else {
                    PtpCache(oldPtp.ptpExpiryDate, true)
                }
            }

            ptp?.let {
                PreferenceStore.putString(
                    application,
                    "ptpCache",
                    Json.encodeToString(PtpCache.serializer(), it)
                )
            }

            // Runs whether or not a cache entry was written back.
            completePtp()
        }

        override fun onApiViolation(apiViolation: ApiViolation) {
            viewModel.handleApiViolation(apiViolation)
        }

        override fun onError(e: Exception) {
            viewModel.navigator.showErrorDialog(application.getString(ResourceIdsPrimary2.genericErrorMessage))
        }
    }
}
