package app.rewards2

import my.com.selmezo.hotlink.model.ClaimedDeal
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.Vouchers

/**
 * Told which row of the my rewards list was tapped.
 */
interface RewardsContract {
    fun onVoucherSelected(voucher: Vouchers.Voucher)

    fun onVoucherUsed(voucher: Vouchers.Voucher)

    fun onClaimedDealSelected(claimedDeal: ClaimedDeal)

    fun onDealSelected(downloadedDeals: DownloadedDeals, name: String, about: String, g: Boolean)

    fun openPastRewards()
}
