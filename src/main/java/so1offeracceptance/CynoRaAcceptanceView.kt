package so1offeracceptance

import app.base.AcquisitionNavigator

/**
 * The SO1 device offer acceptance screen as its view model sees it: leaving asks first, the
 * delivery address is edited on the next screen, and an accepted offer goes home.
 */
interface CynoRaAcceptanceView : AcquisitionNavigator {
    fun showLeavePageDialog()

    // True when the screen consumed the back press.
    fun handleBackPress(): Boolean

    fun navigateToNext()

    fun openHome()
}
