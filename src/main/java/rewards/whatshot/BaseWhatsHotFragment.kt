package rewards.whatshot

import androidx.databinding.ViewDataBinding
import app.base.BaseFragment
import app.base.BaseViewModel
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.RewardsRevampLandingFragment

/**
 * A page of the What's Hot pager on the rewards landing screen. A tapped reward goes to the
 * landing screen's view model through the pager's adapter; a page outside the landing screen
 * opens nothing.
 */
abstract class BaseWhatsHotFragment<T : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<T, VM>(), WhatsHotNavigator {

    // The pages sit inside the landing screen, which keeps the bottom bar shown.
    override fun isBottomBarVisible(): Boolean = true

    override fun navigateToRewardItem(rewardItems: WhatsHotResponse.RewardItems) {
        val landingFragment = parentFragment as? RewardsRevampLandingFragment ?: return
        (landingFragment.binding.pager.adapter as? WhatsHotPagerAdapter)?.showRewardItems(rewardItems)
    }

    /**
     * Shown by a page whose flash deal ran out; pages without a countdown show nothing.
     */
    open fun showExpiredDialog() {}

    /**
     * A message dialog closes through its only button or by cancelling; both count as dismissed.
     */
    override fun onDialogDismissed(dialogTag: String) {}

    override fun onDialogNegative(dialogTag: String) {
        onDialogDismissed(dialogTag)
    }

    override fun onDialogCancel(dialogTag: String) {
        super.onDialogCancel(dialogTag)
        onDialogDismissed(dialogTag)
    }
}
