package app.welrofen

import app.base.AcquisitionNavigator

/**
 * What AcceptOfferViewModel asks of the accept-offer dialog: close it, or go home once the offer
 * is accepted.
 */
interface AcceptOfferNavigator : AcquisitionNavigator {
    fun onDismissRequested()
    fun navigateToHome()
}
