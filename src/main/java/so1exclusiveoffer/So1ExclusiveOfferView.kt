package so1exclusiveoffer

import app.base.AcquisitionNavigator

/**
 * The SO1 device exclusive offer screen as its view model sees it: Continue goes on to the offer
 * acceptance, back leaves the screen.
 */
interface So1ExclusiveOfferView : AcquisitionNavigator {
    fun continueClicked()
    fun goBack()
}
