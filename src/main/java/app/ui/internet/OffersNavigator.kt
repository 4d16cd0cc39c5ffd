package app.ui.internet

import app.base.AcquisitionNavigator

/**
 * What the offers dialog does for its view model: continuing leads to the pass login.
 */
interface OffersNavigator : AcquisitionNavigator {
    fun showPassLogin()
}
