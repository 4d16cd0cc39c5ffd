package rewards.history

import android.view.View
import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.PastMIRewardsItems
import my.com.selmezo.hotlink.model.VoucherHistory

/**
 * What the rewards history (past rewards) screen does for its view model: it opens the past reward,
 * voucher group or downloaded deal a row was tapped for, and goes back.
 */
interface RewardsHistoryNavigator : AcquisitionNavigator {
    fun openPastMIRewards(pastMIRewardsItems: PastMIRewardsItems)

    fun openVoucherHistory(voucherGroup: VoucherHistory.VoucherHistoryGroup)

    fun openDownloadedDeal(downloadedDeals: DownloadedDeals, name: String, about: String, isSaved: Boolean)

    fun onBackClicked(view: View)
}
