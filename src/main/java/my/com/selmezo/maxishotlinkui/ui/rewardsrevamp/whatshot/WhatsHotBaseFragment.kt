package my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.whatshot

import androidx.databinding.ViewDataBinding
import app.ui.binding.RewardsRevampLandingBinding
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotResponse
import my.com.selmezo.maxishotlinkui.base.BaseFragment
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.RewardsRevampLandingFragment
import app.base.BaseViewModel
import whatshot.WhatsHotView

abstract class WhatsHotBaseFragment<T : ViewDataBinding, VM : BaseViewModel> :
    BaseFragment<T, VM>(), WhatsHotView {

    /**
     * Items are pushed into the parent landing fragment's pager adapter; nothing happens unless
     * the parent is a RewardsRevampLandingFragment and the adapter is a WhatsHotAdapter.
     */
    override fun showRewardItems(rewardItems: WhatsHotResponse.RewardItems) {
        (parentFragment as? RewardsRevampLandingFragment)?.apply {
            (binding as RewardsRevampLandingBinding).viewPierProducts.adapter.let {
                (it as? WhatsHotAdapter)?.updateItems(rewardItems)
            }
        }
    }

    override fun showExpiredDialog() {
        //Do nothing
    }
}
