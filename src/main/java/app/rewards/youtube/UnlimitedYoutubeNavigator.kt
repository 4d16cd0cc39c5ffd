package app.rewards.youtube

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.ThankYouModel
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * What the unlimited YouTube screen does for its view model.
 */
interface UnlimitedYoutubeNavigator : AcquisitionNavigator {
    fun getThankYouDialogTag(): String

    fun cancel()

    fun navigateHome()

    fun showGracePeriod()

    fun showApiError(apiViolation: ApiViolation)

    fun showThankYou(thankYouModel: ThankYouModel)
}
