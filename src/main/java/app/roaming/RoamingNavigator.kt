package app.roaming

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.MaxisPaymentMethodResponse

/**
 * What the roaming payment method sheet does for its view model.
 */
interface RoamingNavigator : AcquisitionNavigator {
    fun onDismissRequested()

    fun onRoamingEnabled()

    fun onPaymentMethod(maxisPaymentMethodResponse: MaxisPaymentMethodResponse)
}
