package esim2

import app.base.AcquisitionNavigator

/**
 * The manual eSIM installation screen of a SIM replacement, as ESimDetailViewModel drives it.
 */
interface SimReplacementListener : AcquisitionNavigator {
    fun openLink(linkValue: String)
    fun navigateToNext()
    fun onRetryClicked()
}
