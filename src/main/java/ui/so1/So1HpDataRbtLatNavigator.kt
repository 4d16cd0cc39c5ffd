package ui.so1

import app.base.AcquisitionNavigator

/**
 * The SO1 data or ringback-tone offer screen as its view model sees it: Continue takes the offer
 * on, close leaves the screen.
 */
interface So1HpDataRbtLatNavigator : AcquisitionNavigator {
    fun onContinueClicked()
    fun onBackClicked()
}
