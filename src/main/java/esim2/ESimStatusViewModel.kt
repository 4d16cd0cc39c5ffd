package esim2

import android.app.Application
import android.view.View
import app.base.AcquisitionNavigator
import app.binding.adapters.ApiFacade
import app.binding.adapters.launchBodylessGatewayWithErrors
import app.callback2.ViewModelPresenter
import esim.getESimRegistrationResponse
import esim.getOrCreateDeviceId
import esim.progress.ESimRegisterUseCase
import esim.saveESimResponse
import my.com.selmezo.hotlink.model.ESimRegistrationResponse
import my.com.selmezo.hotlink.model.MicroserviceToken
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * The manual installation screen of a new eSIM registration: the eSIM shown is the stored
 * registration, refreshed from the registration list by loadESimStatus.
 */
class ESimStatusViewModel(context: Application, dataManager: ApiFacade) : ESimDetailViewModel(context, dataManager) {

    private var installationView: ESimInstallationAlternativeView? = null

    override val navigator: AcquisitionNavigator
        get() = installationView ?: super.navigator

    fun setNavigator(view: ESimInstallationAlternativeView) {
        installationView = view
    }

    // A new registration is read from the stored registration, not from the line's SIM info.
    override fun onPrepaidToken(token: MicroserviceToken) {
        this.token.value = token
    }

    override fun onPostpaidToken(token: MicroserviceToken) {
        this.token.value = token
    }

    /**
     * Shows the stored registration at once, then asks for its current state by its registration
     * id and this device's id.
     */
    fun loadESimStatus() {
        val cached = getESimRegistrationResponse(application)
        cached?.let { showResponse(it) }
        launchBodylessGatewayWithErrors(
            application,
            ESimRegisterUseCase(
                dataManager = dataManager,
                deviceId = getOrCreateDeviceId(application),
                eSimRegId = cached?.eSimRegId ?: ""
            ),
            StatusObserver()
        )
    }

    override fun onLinkClicked(linkValue: String) {
        installationView?.openLink(linkValue)
    }

    override fun onContinueClicked(view: View) {
        installationView?.navigateToNext()
    }

    /**
     * Leaves the flow for the main screen; the eSIM can be installed later.
     */
    override fun onCancelClicked(view: View) {
        installationView?.navigateToMainScreen()
    }

    inner class StatusObserver :
        ViewModelPresenter<ESimRegistrationResponse>(this@ESimStatusViewModel, loadingVisibility) {

        override fun onSuccess(model: ESimRegistrationResponse) {
            // An empty registration list keeps what is shown.
            model.eSimRegistration.firstOrNull()?.let {
                saveESimResponse(application, it)
                showResponse(it)
            }
        }

        // The stored registration stays on screen; only a resumed screen hears of the failure.
        override fun onError(e: Exception) {
            if (installationView?.isActive() == true) super.onError(e)
        }

        override fun showApiViolation(apiViolation: ApiViolation) {
            val view = installationView?.takeIf { it.isActive() } ?: return
            if (apiViolation.action != null) {
                view.showMaintenanceDialog(apiViolation)
            } else {
                view.onApiViolation(apiViolation)
            }
        }
    }
}
