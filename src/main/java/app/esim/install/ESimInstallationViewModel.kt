/*
 * Drives the eSIM installation screen. LiveData fields hold the title, message, icon, button
 * labels and state flags, and the view observes them through the getters. The click handlers read
 * those flags to choose an analytics label and an action: send a manual installation guide, reset
 * to the installing state, or navigate through the navigator. A successful guide request leads to
 * showManualInstallState, which sets isManuallyInstalled, so the next primary click clears the
 * stored failure flag and goes to login. updateInstallationStatus reports the installation outcome
 * to the backend using the stored registration response.
 */
package app.esim.install

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.AnalyticsEvents
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchBodylessGatewayUseCase
import app.binding.adapters.launchBodylessGatewayWithErrors
import app.callback2.ErrorPresenter
import app.callback2.ViewModelPresenter
import app.preferences.PreferenceStore
import app.resources2.R
import compat.ContextIcons
import esim.getESimRegistrationResponse
import esiminstallation.ESimInstallationNavigator
import esim.getOrCreateDeviceId
import esim.progress.ESimUpdateUseCase
import my.com.selmezo.hotlink.model.ESimUpdateRequest
import my.com.selmezo.hotlink.model.ESimUpdateResponse
import my.com.selmezo.hotlink.model.GaEventParam
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.model.SendESimManualInstallationGuideRequest
import my.com.selmezo.hotlink.network.ApiViolation

class ESimInstallationViewModel(context: Application, dataManager: ApiFacade) :
    BaseViewModel(context, dataManager) {

    /**
     * Must be assigned before any click handler runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigator: ESimInstallationNavigator

    /**
     * Handed to RefreshCallback's base presenter; no code here reads or changes it directly.
     */
    private val retryCount = MutableLiveData(0)
    private val progress = MutableLiveData(0)
    private val isLoading = MutableLiveData(false)
    private val icon = MutableLiveData<Drawable>()
    private val title = MutableLiveData(context.getString(R.string.esim_installation_head_esim_installing))
    private val message = MutableLiveData(context.getString(R.string.esim_installation_body_plese_wait))
    private val showInstallButton = MutableLiveData(false)
    private val buttonText = MutableLiveData(context.getString(R.string.installation_i_still_have_issue))
    private val secondaryButtonText = MutableLiveData(context.getString(R.string.installation_have_manualy_installed))
    /**
     * Checked first by onPrimaryActionClick, so while it is true the primary button means retry
     * whatever the other flags hold.
     */
    private val isRetryRequired = MutableLiveData(false)
    private val isManualInstallEnabled = MutableLiveData(false)
    private val isManuallyInstalled = MutableLiveData(false)
    /**
     * Decides which branch onManualInstallClick takes: true emails the guide, and false or null
     * opens the manual installation screen.
     */
    private val isInstallFailed = MutableLiveData(false)
    /**
     * Handed to UpdateStatusCallback's base presenter; nothing else here uses it.
     */
    private val updateState = MutableLiveData(0)

    fun getButtonText(): MutableLiveData<String> = buttonText

    fun getIcon(): MutableLiveData<Drawable> = icon

    fun getMessage(): MutableLiveData<String> = message

    fun getTitle(): MutableLiveData<String> = title

    fun getRetryCount(): MutableLiveData<Int> = retryCount

    /**
     * Both token callbacks are empty, so this model does nothing with either token type.
     */
    override fun onPrepaidToken(token: MicroserviceToken) {}

    override fun onPostpaidToken(token: MicroserviceToken) {}

    /**
     * Puts the title, message and primary label back to their installing defaults and clears the
     * loading, install-button and failure flags; icon, secondaryButtonText and isRetryRequired
     * keep their current values.
     */
    private fun resetInstallState() {
        isLoading.setValue(false)
        showInstallButton.setValue(false)
        title.setValue(getApplication2().getString(R.string.esim_installation_head_esim_installing))
        message.setValue(getApplication2().getString(R.string.esim_installation_body_plese_wait))
        buttonText.setValue(getApplication2().getString(R.string.installation_i_still_have_issue))
        isManualInstallEnabled.setValue(false)
        isManuallyInstalled.setValue(false)
        isInstallFailed.setValue(false)
    }

    /**
     * Switches the screen to the manual-install outcome once the guide request succeeds.
     */
    private fun showManualInstallState() {
        val registrationResponse = getESimRegistrationResponse(getApplication2())
        icon.setValue(ContextIcons.getDrawable(getApplication2(), R.drawable.install_manually))
        title.setValue(getApplication2().getString(R.string.installation_unsuccessful))
        // If no registration response is stored, the masked email argument is passed as an empty
        // string.
        message.setValue(
            getApplication2().getString(
                R.string.installation_manually_email,
                registrationResponse?.maskedEmail ?: ""
            )
        )
        isLoading.setValue(false)
        isRetryRequired.setValue(false)
        // Makes the next primary click take the manual-install branch, unless isRetryRequired is
        // also true.
        isManuallyInstalled.setValue(true)
        isInstallFailed.setValue(false)
        showInstallButton.setValue(true)
        isManualInstallEnabled.setValue(true)
        buttonText.setValue(getApplication2().getString(R.string.installation_i_have_installed_manually))
        secondaryButtonText.setValue(getApplication2().getString(R.string.installation_go_to_dashboard))
    }

    fun getProgress(): MutableLiveData<Int> = progress

    fun getUpdateState(): MutableLiveData<Int> = updateState

    fun getSecondaryButtonText(): MutableLiveData<String> = secondaryButtonText

    fun getShowInstallButton(): MutableLiveData<Boolean> = showInstallButton

    fun getIsManuallyInstalled(): MutableLiveData<Boolean> = isManuallyInstalled

    fun getIsInstallFailed(): MutableLiveData<Boolean> = isInstallFailed

    fun getIsRetryRequired(): MutableLiveData<Boolean> = isRetryRequired

    fun getIsManualInstallEnabled(): MutableLiveData<Boolean> = isManualInstallEnabled

    fun getIsLoading(): MutableLiveData<Boolean> = isLoading

    fun onManualInstallClick(view: View) {
        val response = getESimRegistrationResponse(getApplication2())
        if (isInstallFailed.value == true) {
            AnalyticsEvents.logParamsEvent(
                "cta_button",
                "eSIM",
                "eSIM installation failed",
                "Click Install Manually",
                listOf(GaEventParam("eSIM_type", "New_Prepaid")),
                "eSIM | Install"
            )
            // A missing idType or idValue stays null, while a missing eSimRegId becomes an empty
            // string.
            val request = SendESimManualInstallationGuideRequest(
                response?.idType,
                response?.idValue,
                response?.eSimRegId ?: "",
                getOrCreateDeviceId(getApplication2()),
                "REQUEST_ACT_CD_QR_EMAIL"
            )
            // Without a stored authorization the guide is not sent and the screen stays as it is.
            response?.authorization?.let {
                launchBodylessGatewayUseCase(
                    getApplication2(),
                    SendManualGuideUseCase(dataManager, authorization = it, request = request),
                    RefreshCallback()
                )
            }
        } else {
            AnalyticsEvents.logParamsEvent(
                "cta_button",
                "eSIM",
                "I still have issue",
                "Manual Installation",
                listOf(GaEventParam("eSIM_type", "New_Prepaid")),
                "eSIM | Install"
            )
            navigator.openManualInstallation()
        }
    }

    fun onPrimaryActionClick(view: View) {
        // Example: with isRetryRequired and isManuallyInstalled both true, retry wins and the
        // event logs "eSIM installation failed" with "Click Retry"; with both false it logs "Login
        // Now" with "eSIM installation".
        val action = when {
            isRetryRequired.value == true -> "eSIM installation failed"
            isManuallyInstalled.value == true -> "I have installed eSIM manually"
            else -> "Login Now"
        }
        val prefix = when {
            isRetryRequired.value == true -> "Click Retry"
            isManuallyInstalled.value == true -> "Manual Installation"
            else -> "eSIM installation"
        }
        AnalyticsEvents.logParamsEvent(
            "cta_button",
            "eSIM",
            action,
            prefix,
            listOf(GaEventParam("eSIM_type", "New_Prepaid")),
            "eSIM | Install"
        )
        // Uses the same precedence as the labels above, so the logged event matches the branch
        // taken.
        when {
            isRetryRequired.value == true -> {
                // Defaults are restored before navigator.onRefresh is called.
                resetInstallState()
                navigator.onRefresh()
            }
            isManuallyInstalled.value == true -> {
                // Clears the stored failure flag before login, which the default branch does not
                // do.
                PreferenceStore.remove2(getApplication2(), "isInstallationFailed")
                navigator.navigateToLogin()
            }
            else -> navigator.navigateToLogin()
        }
    }

    fun updateInstallationStatus(isSuccess: Boolean) {
        val response = getESimRegistrationResponse(getApplication2())
        // Without a stored registration response nothing is sent.
        if (response != null) {
            // authorization, idType and idValue fall back to empty strings; the update is tagged
            // "INSTALLATION" and carries the given success flag.
            launchBodylessGatewayWithErrors(
                getApplication2(),
                ESimUpdateUseCase(
                    dataManager = dataManager,
                    authorization = response.authorization ?: "",
                    eSimUpdateRequest = ESimUpdateRequest(
                        response.eSimStatus,
                        response.eSimRegId,
                        getOrCreateDeviceId(getApplication2()),
                        response.idType ?: "",
                        response.idValue ?: "",
                        "INSTALLATION",
                        isSuccess
                    )
                ),
                UpdateStatusCallback()
            )
        }
    }

    /**
     * Gives its base presenter the retry counter LiveData and shows the manual-install state on
     * success.
     */
    inner class RefreshCallback : ErrorPresenter(this@ESimInstallationViewModel, getRetryCount()) {
        override fun onSuccess() = showManualInstallState()
    }

    /**
     * All three overrides are empty, so the update's outcome does not change this screen.
     */
    inner class UpdateStatusCallback :
        ViewModelPresenter<ESimUpdateResponse>(this@ESimInstallationViewModel, getUpdateState()) {

        override fun onSuccess(model: ESimUpdateResponse) {}

        override fun onError(e: Exception) {}

        override fun showApiViolation(apiViolation: ApiViolation) {}
    }
}
