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

    fun onSupportClicked()

    fun onButtonClicked(view: View)

    fun onBannerClicked(view: View)
}
