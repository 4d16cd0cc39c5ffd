package app.rewards2

import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.ClaimedDeal
import my.com.selmezo.hotlink.model.DownloadedDeals
import my.com.selmezo.hotlink.model.Vouchers

/**
 * What the my rewards screen does for its presenter.
 */
interface RewardsNavigator : AcquisitionNavigator {
    fun openRewardsHome()

    fun openSearchPage()

    fun onBackClicked(view: View)

    fun onFilterClicked(view: View)

    fun applyFilterResult(savedStateHandle: SavedStateHandle)

    fun onClaimedDealClicked(claimedDeal: ClaimedDeal)

    fun onVoucherClicked(voucher: Vouchers.Voucher)

    fun onVoucherActionClicked(voucher: Vouchers.Voucher)

    fun onDownloadedDealClicked(downloadedDeals: DownloadedDeals, name: String, about: String, z: Boolean)

    fun onResume()

    fun openPastRewards()

    // The empty list's button leads to the rewards home.
    fun onSupportClicked() = openRewardsHome()

    // The header's back button.
    fun onButtonClicked(view: View) = onBackClicked(view)

    // The header's menu button, shown while there are rewards, opens the filter.
    fun onBannerClicked(view: View) = onFilterClicked(view)
}
