package app.usecase

import app.base.AcquisitionNavigator
import my.com.selmezo.hotlink.model.ProductMelveVioDetailResponse
import my.com.selmezo.hotlink.model.SegmentOfOne

/**
 * The pass purchase screen as its view model sees it: the purchase outcome, the dialogs it shows
 * and the screens it leads to.
 */
interface PassPurchaseNavigator : AcquisitionNavigator {
    fun onPurchaseCompleted()

    fun trackPurchaseSuccess()

    // The name is carried to the home screen as its argument.
    fun navigateToHome(name: String)

    fun openHome()

    fun showMessage(title: String, message: String)

    fun showThankYou()

    fun isTransparent(): Boolean

    fun popBack()

    fun showRewardsUnlocked(
        rewards: ProductMelveVioDetailResponse,
        voucherCode: String?,
        voucherTitle: String?,
        shouldSendOtp: Boolean,
        selectedIndex: Int?
    )

    fun navigateToGiveAway(
        away: ProductMelveVioDetailResponse.GiveAway?,
        voucherCode: String?,
        voucherTitle: String?,
        shouldSendOtp: Boolean,
        selectedIndex: Int?
    )

    fun scrollToPurchase()

    fun onPayBill()

    // Opens the voucher setup for the pass; the offer is null for a plain product.
    fun onOfferSelected(offer: SegmentOfOne.Offer?)
}
