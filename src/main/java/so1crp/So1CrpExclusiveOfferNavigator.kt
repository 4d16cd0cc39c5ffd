package so1crp

import app.base.AcquisitionNavigator

/**
 * The SO1 exclusive offer screen of a CRP account as its view model sees it: Continue opens the
 * accept-offer flow, back leaves the screen.
 */
interface So1CrpExclusiveOfferNavigator : AcquisitionNavigator {
    fun onContinueClicked()
    fun onBackClicked()
}
