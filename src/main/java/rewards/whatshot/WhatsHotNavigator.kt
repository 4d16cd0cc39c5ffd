package rewards.whatshot

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse

/**
 * The rewards What's Hot cards as their view models see them: a tapped card opens its reward.
 */
interface WhatsHotNavigator : AcquisitionNavigator {
    fun navigateToRewardItem(rewardItems: WhatsHotResponse.RewardItems)

    // Selecting a card opens the same reward page as tapping through to it.
    fun onRewardItemSelected(rewardItems: WhatsHotResponse.RewardItems) = navigateToRewardItem(rewardItems)
}
