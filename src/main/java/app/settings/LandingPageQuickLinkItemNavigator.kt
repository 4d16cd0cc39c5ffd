package app.settings

import app.base.AcquisitionNavigator

/**
 * What a settings sub-screen with only a back button does for its view model.
 */
interface LandingPageQuickLinkItemNavigator : AcquisitionNavigator {
    fun onBackPressed()
}
