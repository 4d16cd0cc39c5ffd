package app.esim.install

import app.base.AcquisitionNavigator

/**
 * The SIM replacement installation screen as ESimInstallViewModel drives it.
 */
interface PostpaidPlanItemNavigator : AcquisitionNavigator {
    fun onInstallClick()
    fun navigateToHelp()
    fun navigateToHome()
}
