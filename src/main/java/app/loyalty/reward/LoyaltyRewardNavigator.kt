package app.loyalty.reward

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.RewardsLoyaltyResponse

/**
 * The loyalty reward detail screen as LoyaltyRewardsViewModel drives it.
 */
interface LoyaltyRewardNavigator : AcquisitionNavigator {
    fun getArgs(): LoyaltyRewardDetailFragmentArgs?
    fun onCloseClicked()
    fun showErrorPopup(data: RewardsLoyaltyResponse)
}
