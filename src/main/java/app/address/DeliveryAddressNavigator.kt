package app.address

import app.base.AcquisitionNavigator

/**
 * The delivery address screen as DeliveryAddressViewModel drives it.
 */
interface DeliveryAddressNavigator : AcquisitionNavigator {
    fun onBackClicked()
    fun onSaveAddressClicked()
}
