package my.com.selmezo.deals.ui.dealdetails

import my.com.selmezo.deals.data.model.DownloadedDeal

/**
 * What the deal details screen sends its view model.
 */
sealed class DealDetailsInput {

    /** The deal the screen opened with when it shows an already downloaded deal (else null). */
    data class DownloadedDealLoaded(val downloadedDeal: DownloadedDeal?) : DealDetailsInput()

    /** Loads the deal's details from the deals service unless a downloaded deal is shown. */
    data class DealLoaded(val downloadedDeal: DownloadedDeal?) : DealDetailsInput()

    /** Loads the subscriber's rewards points balance. */
    object DownloadRewardPoints : DealDetailsInput()

    /** Shows the voucher code of the downloaded deal. */
    object ViewVoucher : DealDetailsInput()

    /** The deal has a cash price: the purchase is handed to the payment flow first. */
    data class PurchaseWithPoints(val price: Int) : DealDetailsInput()

    /** The deal has no cash price: it is redeemed with the subscriber's points. */
    object PurchaseWithCash : DealDetailsInput()

    /** The payment went through: the bought deal is downloaded. */
    object DownloadDeal : DealDetailsInput()
}
