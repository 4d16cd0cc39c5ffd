package app.fibre

import app.base.AcquisitionNavigator

/**
 * What the fibre info screen does for its view model: opening the Wi-Fi test page and closing.
 */
interface FibreInfoNavigator : AcquisitionNavigator {
    fun openUrl(url: String)
    fun onDismiss()
}
