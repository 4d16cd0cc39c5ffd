package brilanix

import app.base.AcquisitionNavigator

/**
 * The BrilaNix promise dialog as its view model sees it.
 */
interface BrilaNixNavigator : AcquisitionNavigator {
    fun onPositiveClick()
    fun navigateToNextScreen()
}
