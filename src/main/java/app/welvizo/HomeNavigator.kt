package app.welvizo

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.GetRatePlanDetails
import my.com.selmezo.hotlink.network.ApiViolation

/**
 * What the plan list screen does for its view model.
 */
interface HomeNavigator : AcquisitionNavigator {
    /** The screen's arguments; plans passed in here are shown without a fetch. */
    val planListPresenter: WelviZoHomeFragmentArgs

    fun navigateToPlanDetails(planItems: GetRatePlanDetails, ratePlanId: Int, currentBalance: Int, isInGracePeriod: Boolean)

    fun onUpgradeToPostpaid()

    fun onLoginSuccess()

    fun navigateBack()

    fun closeWelviZoHome()

    fun onSessionExpired()

    fun onApiViolation(violation: ApiViolation)

    fun isActive(): Boolean
}
