package app.fibre

import app.base.AcquisitionNavigator

/**
 * The fibre info screen as FibreInfoViewModel drives it: the home Wi-Fi test page and closing.
 */
interface FibreInfoNavigator : AcquisitionNavigator {
    fun openUrl(url: String)

    fun onDismiss()
}
