package app.rewards.search

import android.view.View
import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.Deals
import my.com.selmezo.hotlink.model.Vouchers

/**
 * What the rewards search screen does for its view model.
 */
interface RewardsSearchNavigator : AcquisitionNavigator {
    /** The rate plan id the screen was opened with; deals are narrowed to it. */
    val query: String

    fun observeSearchQuery()

    fun openDealDetail(ratePlanId: String, deal: Deals.Deal)

    fun openVoucherDetail(voucher: Vouchers.Voucher)

    fun navigateBack(view: View)
}
