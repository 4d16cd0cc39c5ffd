/*
 * Calls the deal details view model makes on its screen: reading how the screen was opened,
 * prompting for and confirming purchases or downloads, and opening related pages, calls and links.
 */
package app.rewards.deal

import android.net.Uri
import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.DealDetails
import my.com.selmezo.hotlink.model.DownloadedDeals

/**
 * What the deal details screen does for its view model.
 */
interface DealDetailsView : AcquisitionNavigator {
    /**
     * The rate plan id comes back as a String here, unlike PassesNavigator.getRatePlanId, which
     * returns an Int.
     */
    fun getRatePlanId(): String

    fun getDownloadedDeal(): DownloadedDeals?

    fun isHistoryDeal(): Boolean

    fun isFromEVoucher(): Boolean

    fun isFromMyRewards(): Boolean

    fun isGuest(): Boolean

    fun shouldShowPurchase(): Boolean

    fun tryHere(): Boolean

    fun showBuyPaidDealPrompt(price: String)

    fun showPurchaseDialog(price: String, isTopUCreditsRequired: Boolean)

    fun showDownloadSuccess()

    fun showBuyDealSuccess()

    fun openVoucherPurchase(deal: DealDetails)

    fun openLocation(title: String, dealDetail: DealDetails)

    fun navigateToVoucherCode(deals: DownloadedDeals?, details: DealDetails?)

    fun shareDeal(name: String, deal: DealDetails)

    fun navigateBack()

    fun retry()

    fun requestCallPermission()

    /**
     * callPhone and dialPhone take the same Uri, so the caller chooses which of the two to call.
     */
    fun callPhone(callNumberUri: Uri)

    fun dialPhone(callNumberUri: Uri)

    fun openUrl(url: String)
}
