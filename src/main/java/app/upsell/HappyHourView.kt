package app.upsell

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.ThankYouModel
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * What the happy hour screen does for its view model.
 */
interface HappyHourView : AcquisitionNavigator {
    fun navigateToDestination()

    fun navigateToNextScreen()

    fun onInsufficientBalance()

    fun onGracePeriod()

    fun showThankYou(thankYouModel: ThankYouModel)

    fun showApiError(apiViolation: ApiViolation)

    /** The tag the thank-you dialog is shown under. */
    fun dialogTag(): String
}
