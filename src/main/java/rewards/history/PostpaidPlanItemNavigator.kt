package rewards.history

import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.PastMIRewardsItems
import my.com.selmezo.hotlink.model.VoucherHistory

/**
 * What the rewards history rows ask of their list: the row taps go to the same pages the history
 * screen opens.
 */
interface PostpaidPlanItemNavigator {
    fun openPastMiReward(pastMIRewardsItems: PastMIRewardsItems)

    fun openVoucherHistory(voucherGroup: VoucherHistory.VoucherHistoryGroup)

    fun openDownloadedDeal(downloadedDeals: DownloadedDeals, name: String, about: String, isStore: Boolean)

    // A past reward row and a past claimed voucher row both open the past reward.
    fun onPastRewardClick(pastMIRewardsItems: PastMIRewardsItems) = openPastMiReward(pastMIRewardsItems)

    fun onVoucherGroupClick(voucherHistoryGroup: VoucherHistory.VoucherHistoryGroup) = openVoucherHistory(voucherHistoryGroup)
}
