package esim2

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * The manual eSIM installation screen of a new registration, as ESimStatusViewModel drives it.
 */
interface ESimInstallationAlternativeView : AcquisitionNavigator {
    /** False while the screen is paused; results arriving then are dropped. */
    fun isActive(): Boolean
    fun showMaintenanceDialog(apiViolation: ApiViolation)
    fun navigateToNext()
    fun navigateToMainScreen()
    fun openLink(linkValue: String)
    fun onApiViolation(apiViolation: ApiViolation)
    fun onPopupDismissed()
}
