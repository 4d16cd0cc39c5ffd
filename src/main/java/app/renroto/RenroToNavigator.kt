package app.renroto

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.ThankYouModel
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * What the free booster screen does for its view model.
 */
interface RenroToNavigator : AcquisitionNavigator {
    fun getThankYouTag(): String

    fun showThankYou(thankYouModel: ThankYouModel)

    fun showErrorMessage(message: String)

    fun showApiError(apiViolation: ApiViolation)

    fun showGracePeriod()

    fun navigateHome()

    fun dismiss()
}
