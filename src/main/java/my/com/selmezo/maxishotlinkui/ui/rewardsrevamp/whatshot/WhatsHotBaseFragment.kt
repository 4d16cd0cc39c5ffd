package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.whatshot

import androidx.databinding.ViewDataBinding
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import my.com.selmezo.maxishotlinkui.base.BaseFragment
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.RewardsRevampLandingFragment
import app.base.BaseViewModel
import rewards.whatshot.WhatsHotNavigator
import rewards.whatshot.WhatsHotPagerAdapter

abstract class WhatsHotBaseFragment<T : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<T, VM>(), WhatsHotNavigator {

    /**
     * Items are pushed into the parent landing fragment's pager adapter; nothing happens unless
     * the parent is a RewardsRevampLandingFragment and the adapter is a WhatsHotPagerAdapter.
     */
    override fun navigateToRewardItem(rewardItems: WhatsHotResponse.RewardItems) {
        (parentFragment as? RewardsRevampLandingFragment)?.apply {
            binding.pager.adapter.let {
                (it as? WhatsHotPagerAdapter)?.showRewardItems(rewardItems)
            }
        }
    }

    open fun showExpiredDialog() {
        //Do nothing
    }
}
