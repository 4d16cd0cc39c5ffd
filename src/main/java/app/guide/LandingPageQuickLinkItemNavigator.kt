package app.guide

import app.base.AcquisitionNavigator

/**
 * What the rewards guide screen does for its view model: skipping or closing the guide.
 */
interface LandingPageQuickLinkItemNavigator : AcquisitionNavigator {
    fun onSkip()
    fun onClose()
}
