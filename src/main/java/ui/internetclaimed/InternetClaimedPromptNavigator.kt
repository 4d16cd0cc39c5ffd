package ui.internetclaimed

import app.base.AcquisitionNavigator

/**
 * The claimed-internet prompt as its view model sees it.
 */
interface InternetClaimedPromptNavigator : AcquisitionNavigator {
    fun closeWithResult()
    fun closeWithoutResult()
}
